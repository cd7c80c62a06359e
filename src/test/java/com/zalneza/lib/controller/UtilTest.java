/*
 * Checks Util.isBookmarked against Realm: a bookmark added for content 101 marks only that id, and
 * deleting it by contentId clears the mark again.
 */
package com.zalneza.lib.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void bookmarkAddedThroughRealmMarksOnlyItsContentUntilDeleted() {
        RealmController.getInstance().add(new Bookmark(1, "101", "{\"url\":\"/read/101\"}", Global.FLAG_NEWS_DATA));

        assertTrue(Util.isBookmarked("101"));
        // A different id must stay unmarked, so the lookup matches the exact content id, not any
        // stored bookmark.
        assertFalse(Util.isBookmarked("102"));

        RealmController.getInstance().delete(Bookmark.class, "contentId", "101");
        assertFalse(Util.isBookmarked("101"));
    }
}
