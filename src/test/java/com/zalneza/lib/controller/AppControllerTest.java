/*
 * Checks that only whitelisted channels raise a read count. After one read each in BOLA, PREMIER
 * and WP, the generated map has 17 parts, with "bola" at 2 and every other part at 0.
 */
package com.zalneza.lib.controller;

import static org.junit.Assert.assertEquals;

import com.zalneza.apps.model.pojo.BeritaAndaCookiesRealm;
import com.zalneza.apps.model.pojo.Channel;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    private static Map<String, RequestBody> cookies() {
        // A one-element array holds the callback's value because a lambda can only assign through
        // an effectively final reference. It is read right after the call, so the callback must
        // have run by then.
        BeritaAndaCookiesRealm[] result = new BeritaAndaCookiesRealm[1];
        RealmController.getInstance().calculateBeritaAndaCookies(cookies -> result[0] = cookies);
        return result[0].generateMap();
    }

    private static String part(Map<String, RequestBody> map, String name) throws IOException {
        // Writing a RequestBody into an okio Buffer and reading it back as UTF-8 gives the part's
        // text.
        Buffer buffer = new Buffer();
        map.get(name).writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void readsOfAWhitelistedChannelCountForItsCategoryAndOthersCountNothing() throws IOException {
        AppController.addBeritaAndaByChannelId(Channel.BOLA.getChannelId());
        AppController.addBeritaAndaByChannelId(Channel.PREMIER.getChannelId());
        AppController.addBeritaAndaByChannelId(Channel.WP.getChannelId());

        Map<String, RequestBody> map = cookies();
        assertEquals(17, map.size());
        for (String name : map.keySet()) {
            // The part name is the failure message, so a mismatch names its part.
            assertEquals(name, name.equals("bola") ? "2" : "0", part(map, name));
        }
    }
}
