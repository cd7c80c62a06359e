/*
 * Checks under Robolectric that AdapterListMenu puts a row's default typeface and text colour back
 * when a holder first bound to the bold yellow entry at position 0 is bound again to a plain
 * entry.
 */
package com.zalneza.apps.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import com.zalneza.apps.model.pojo.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdapterListMenuTest {
    @Test
    public void aRecycledRowDropsTheBoldAndYellowOfItsLastTitle() {
        AdapterListMenu adapter = new AdapterListMenu(new ArrayList<>(Arrays.asList(
                new MenuModel("INFO", null), new MenuModel("Tentang Kami", null))));
        AdapterListMenu.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Read before any bind, so this is the layout's own colour, which the second bind must
        // bring back.
        int plainColor = row.tvTitle.getCurrentTextColor();
        adapter.onBindViewHolder(row, 0);
        assertEquals(Typeface.DEFAULT_BOLD, row.tvTitle.getTypeface());
        assertEquals(Color.parseColor("#FFE200"), row.tvTitle.getCurrentTextColor());
        // Binding the same holder again acts as RecyclerView reuse, so position 1 must undo the
        // style position 0 set rather than keep it.
        adapter.onBindViewHolder(row, 1);
        assertEquals(Typeface.DEFAULT, row.tvTitle.getTypeface());
        assertEquals(plainColor, row.tvTitle.getCurrentTextColor());
    }
}
