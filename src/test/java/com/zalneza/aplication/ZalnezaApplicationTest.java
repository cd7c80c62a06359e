/*
 * Checks that the application's Otto bus delivers an event to a BaseFragment subscriber while its
 * activity lives. Once the activity is destroyed, a later post no longer reaches it. The
 * subscriber fragment only records the last event it got.
 */
package com.zalneza.aplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import com.squareup.otto.Subscribe;
import com.zalneza.apps.base.BaseFragment;
import com.zalneza.apps.model.pojo.PopularModelSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ZalnezaApplicationTest {

    /**
     * The class is public and static so the fragment can be instantiated. Its received field keeps
     * the last event the bus delivered.
     */
    public static class SubscriberFragment extends BaseFragment {
        PopularModelSubscriber received;

        /**
         * Otto picks this handler by its annotation and parameter type, so only
         * PopularModelSubscriber posts reach it.
         */
        @Subscribe
        public void onPopular(PopularModelSubscriber event) {
            received = event;
        }
    }

    @Test
    public void eventPostedOnTheAppBusReachesAFragmentUntilItIsDestroyed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SubscriberFragment fragment = new SubscriberFragment();
        // commitNow attaches the fragment at once, so it is in place before the post below.
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "subscriber").commitNow();

        PopularModelSubscriber event = new PopularModelSubscriber();
        // Posted through another context than the one the fragment registered with: one bus.
        ZalnezaApplication.getBus(controller.get()).post(event);
        // Otto dispatches during post, so the field is already set when post returns.
        assertSame(event, fragment.received);

        controller.destroy();
        // The field is cleared first, so the event from the earlier post cannot satisfy the null
        // check below.
        fragment.received = null;
        ZalnezaApplication.getBus(ZalnezaApplication.getContext()).post(new PopularModelSubscriber());
        assertNull(fragment.received);
        assertNotNull(ZalnezaApplication.getInstance());
    }
}
