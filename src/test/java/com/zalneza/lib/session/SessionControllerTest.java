/*
 * Checks SessionController's preference storage. Login saves the profile from a parsed Login, and
 * a non-null photo URL overrides the profile image. Logout clears the user fields but keeps app
 * keys such as FCM_ID. An object preference round-trips through Gson and reads as null when
 * absent.
 */
package com.zalneza.lib.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionControllerTest {

    @Test
    public void loginStoresTheProfileAndLogoutClearsItButNotTheAppPreferences() {
        // Parsing with Gson sends the field names through Login's own mapping, as a service answer
        // would.
        Login login = new Gson().fromJson("{\"status_code\":200,\"IDACCESS\":\"acc-1\",\"user_profile\":[{"
                + "\"zalneza_id\":\"42\",\"email\":\"a@b.id\",\"first_name\":\"Ani\",\"last_name\":\"Sari\","
                + "\"url_profile\":\"http://img/p.png\"}]}", Login.class);
        // Stored before login so the test can show later that logout leaves it in place.
        SessionController.setStringToPreference(SharedPreferencesKey.FCM_ID, "token-1");

        // With a null second argument, the image comes from the profile's url_profile.
        SessionController.login(login, null);
        assertTrue(SessionController.isLogged());
        assertEquals("42", SessionController.getZalnezaID());
        assertEquals("Ani", SessionController.getName());
        assertEquals("http://img/p.png", SessionController.getImageProfile());
        assertEquals("acc-1", SessionController.getZalnezaIdAccess());

        // A second login with a photo URL replaces the stored image with that URL.
        SessionController.login(login, "http://social/photo.png");
        assertEquals("http://social/photo.png", SessionController.getImageProfile());

        SessionController.logout();
        assertFalse(SessionController.isLogged());
        // After logout, a cleared string reads back as the empty string, not null.
        assertEquals("", SessionController.getZalnezaEmail());
        assertEquals("token-1", SessionController.getStringFromPreference(SharedPreferencesKey.FCM_ID));
    }

    @Test
    public void objectPreferenceRoundTripsAndAMissingOneIsNull() {
        // Nothing is stored under HOT_TOPICS yet, so the read returns null.
        assertNull(SessionController.getGsonObjectToPreference(SharedPreferencesKey.HOT_TOPICS, HotTopic.class));

        HotTopic topic = new HotTopic();
        topic.setTopicTitle("Pemilu");
        topic.setTopicLink("/topic/7");
        SessionController.setGsonObjectToPreference(SharedPreferencesKey.HOT_TOPICS, topic);

        // A new object parsed back from the stored JSON, compared field by field.
        HotTopic stored = SessionController.getGsonObjectToPreference(SharedPreferencesKey.HOT_TOPICS, HotTopic.class);
        assertEquals("Pemilu", stored.getTopicTitle());
        assertEquals("/topic/7", stored.getTopicLink());
    }
}
