/*
 * Reads, writes and deletes all go through a Realm opened and closed inside the same call. Lookups
 * pass their query to first, which detaches the match. Each cache save builds an unmanaged row,
 * then hands it to replace, which removes the old rows for the same key and inserts the new one.
 * The reading counters live in one BeritaAndaRealm row: addBeritaAnda increments a category
 * through count, and calculateBeritaAndaCookies copies the counters into a fresh object for its
 * listener.
 */
package com.zalneza.lib.controller;

import static com.zalneza.apps.model.pojo.Channel.*;

import com.zalneza.apps.model.pojo.BeritaAndaCookiesRealm;
import com.zalneza.apps.model.pojo.BeritaAndaRealm;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.HeadlineDataCookiesRealm;
import com.zalneza.apps.model.pojo.HotTopicDataRealm;
import com.zalneza.apps.model.pojo.HoursDataCookiesRealm;
import com.zalneza.apps.model.pojo.NewsDataCookiesRealm;
import com.zalneza.apps.model.pojo.TerpopulerDataCookiesRealm;
import com.zalneza.apps.model.pojo.ViralDataRealm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

/**
 * The app's single door to Realm: bookmarks, the JSON caches per channel, tag or topic, and the
 * reading counters behind "Berita untuk Anda". Each call opens and closes its own Realm, and the
 * objects it returns are unmanaged copies, so they stay readable after that.
 */
public class RealmController {

    /** Index of the one BeritaAndaRealm row that holds all counters. */
    private static final int BERITA_ANDA_INDEX = 0;
    /**
     * Created eagerly and holding no mutable fields, so every caller shares the same stateless
     * instance, while each Realm it opens still belongs to the thread that opened it.
     */
    private static final RealmController INSTANCE = new RealmController();

    /**
     * Invoked synchronously on the calling thread, before calculateBeritaAndaCookies returns.
     */
    public interface CalculateBeritaAndaCookiesListener {
        void onFinish(BeritaAndaCookiesRealm beritaAndaCookiesRealm);
    }

    public static RealmController getInstance() {
        return INSTANCE;
    }

    /**
     * A new reference to the default Realm; the caller must close it.
     */
    public Realm getRealm() {
        // Each call adds a reference to the thread's Realm, and every method here closes it with
        // try-with-resources, so the reference is released even when a query or transaction
        // throws.
        return Realm.getDefaultInstance();
    }

    /**
     * Returns a detached copy of the first match, or null when nothing matches; when several rows
     * match, only one comes back.
     */
    public <E extends RealmObject> E getByContentId(Class<E> clazz, String field, String value) {
        try (Realm realm = getRealm()) {
            return first(realm, realm.where(clazz).equalTo(field, value));
        }
    }

    /**
     * Overload for int-typed keys such as channelId or topicId.
     */
    public <E extends RealmObject> E getByContentId(Class<E> clazz, String field, int value) {
        try (Realm realm = getRealm()) {
            return first(realm, realm.where(clazz).equalTo(field, value));
        }
    }

    /**
     * Both conditions must hold for a row to match.
     */
    public <E extends RealmObject> E getByContentId(Class<E> clazz, String field1, String value1,
                                                    String field2, String value2) {
        try (Realm realm = getRealm()) {
            return first(realm, realm.where(clazz).equalTo(field1, value1).equalTo(field2, value2));
        }
    }

    /**
     * Stores the bookmark, replacing the one with the same contentId.
     */
    public void add(Bookmark bookmark) {
        try (Realm realm = getRealm()) {
            // The bookmark passed in stays unmanaged, so changes made to it after this call are
            // not stored.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(bookmark));
        }
    }

    public void delete(Class<? extends RealmObject> clazz, String field, String value) {
        try (Realm realm = getRealm()) {
            // Removes every matching row, whether zero or many; when nothing matches, the
            // transaction commits with no change.
            realm.executeTransaction(r -> r.where(clazz).equalTo(field, value).findAll().deleteAllFromRealm());
        }
    }

    /**
     * The row is built outside any Realm and stored by replace, so saving channel 5 twice leaves
     * one row for channel 5 that holds the second JSON.
     */
    public void saveNewsDataCookie(int channelId, String json) {
        NewsDataCookiesRealm row = new NewsDataCookiesRealm();
        row.setChannelId(channelId);
        row.setGsonData(json);
        try (Realm realm = getRealm()) {
            replace(realm, realm.where(NewsDataCookiesRealm.class).equalTo("channelId", channelId), row);
        }
    }

    /**
     * Same keyed replacement as the news cache, in the headline table.
     */
    public void saveHeadlineDataCookie(int channelId, String json) {
        HeadlineDataCookiesRealm row = new HeadlineDataCookiesRealm();
        row.setChannelId(channelId);
        row.setGsonData(json);
        try (Realm realm = getRealm()) {
            replace(realm, realm.where(HeadlineDataCookiesRealm.class).equalTo("channelId", channelId), row);
        }
    }

    /**
     * Same keyed replacement, for the most-popular list of a channel.
     */
    public void saveTerpopulerDataCookie(int channelId, String json) {
        TerpopulerDataCookiesRealm row = new TerpopulerDataCookiesRealm();
        row.setChannelId(channelId);
        row.setGsonData(json);
        try (Realm realm = getRealm()) {
            replace(realm, realm.where(TerpopulerDataCookiesRealm.class).equalTo("channelId", channelId), row);
        }
    }

    /**
     * Same keyed replacement, in the hours table.
     */
    public void save120hoursDataCookie(int channelId, String json) {
        HoursDataCookiesRealm row = new HoursDataCookiesRealm();
        row.setChannelId(channelId);
        row.setGsonData(json);
        try (Realm realm = getRealm()) {
            replace(realm, realm.where(HoursDataCookiesRealm.class).equalTo("channelId", channelId), row);
        }
    }

    /**
     * Keyed by tag name alone, so each tag keeps one cached JSON.
     */
    public void saveViralNewsDataCookie(String tagName, String json) {
        ViralDataRealm row = new ViralDataRealm();
        row.setTagName(tagName);
        row.setGsonData(json);
        try (Realm realm = getRealm()) {
            replace(realm, realm.where(ViralDataRealm.class).equalTo("tagName", tagName), row);
        }
    }

    /**
     * Both hot-topic savers write HotTopicDataRealm but match on different fields, so this one
     * replaces only rows whose topicId equals the argument.
     */
    public void saveHotTopicNewsDataCookiesByTopic(int topicId, String topicName, String json) {
        HotTopicDataRealm row = new HotTopicDataRealm();
        row.setTopicId(topicId);
        row.setTopicName(topicName);
        row.setGsonData(json);
        try (Realm realm = getRealm()) {
            replace(realm, realm.where(HotTopicDataRealm.class).equalTo("topicId", topicId), row);
        }
    }

    /**
     * The row is keyed by tag name and type ("Artikel", "Foto" or "Video").
     */
    public void saveHotTopicNewsDataCookiesByTagName(String type, String tagName, String json) {
        HotTopicDataRealm row = new HotTopicDataRealm();
        row.setType(type);
        row.setTagName(tagName);
        row.setGsonData(json);
        try (Realm realm = getRealm()) {
            // Both tagName and type must match, so the "Foto" and "Video" rows of the same tag
            // exist side by side and replace only themselves.
            replace(realm, realm.where(HotTopicDataRealm.class).equalTo("tagName", tagName).equalTo("type", type), row);
        }
    }

    /**
     * Counts one read of the channel in the category it belongs to. Channels outside the 17
     * categories are not counted.
     */
    public void addBeritaAnda(int channelId) {
        try (Realm realm = getRealm()) {
            realm.executeTransaction(r -> {
                // The lookup, the creation and the increments all run in one write transaction, so
                // the fetched row is live and its changes commit together.
                BeritaAndaRealm counters = r.where(BeritaAndaRealm.class).equalTo("index", BERITA_ANDA_INDEX).findFirst();
                if (counters == null) {
                    counters = new BeritaAndaRealm();
                    counters.setIndex(BERITA_ANDA_INDEX);
                    // Only the managed object returned by copyToRealm persists later changes,
                    // which is why counters is reassigned before counting.
                    counters = r.copyToRealm(counters);
                }
                count(counters, channelId);
                // The flag and the timestamp are set on every call, including calls where count
                // matched no category.
                counters.setAnyChanged(true);
                counters.setLatestAddedTimeMillis(System.currentTimeMillis());
            });
        }
    }

    /**
     * Calls back with the current counters, one int per category (all 0 before the first read).
     */
    public void calculateBeritaAndaCookies(CalculateBeritaAndaCookiesListener listener) {
        // A fresh unmanaged object, so the caller gets all zeros when no counter row exists and
        // can keep the object after the Realm closes.
        BeritaAndaCookiesRealm cookies = new BeritaAndaCookiesRealm();
        try (Realm realm = getRealm()) {
            BeritaAndaRealm counters = realm.where(BeritaAndaRealm.class).equalTo("index", BERITA_ANDA_INDEX).findFirst();
            if (counters != null) {
                cookies.setNAGASUS(counters.getNAGASUS());
                cookies.setINTERNASIONAL(counters.getINTERNASIONAL());
                cookies.setKAMPUS(counters.getKAMPUS());
                cookies.setAUTOS(counters.getAUTOS());
                cookies.setFINANCE(counters.getFINANCE());
                cookies.setPROPERTY(counters.getPROPERTY());
                cookies.setBOLA(counters.getBOLA());
                cookies.setCELEB(counters.getCELEB());
                cookies.setFASHION(counters.getFASHION());
                cookies.setFOOD(counters.getFOOD());
                cookies.setHEALTH(counters.getHEALTH());
                cookies.setTRAVEL(counters.getTRAVEL());
                cookies.setSCIENCE(counters.getSCIENCE());
                cookies.setTECHNOLOGY(counters.getTECHNOLOGY());
                cookies.setFORMULA_1(counters.getFORMULA_1());
                cookies.setMOTO_GP(counters.getMOTO_GP());
                cookies.setNETTING(counters.getNETTING());
            }
        }
        // Runs after the Realm has closed, which is why the counters are copied one by one into an
        // unmanaged object rather than handing over the managed row.
        listener.onFinish(cookies);
    }

    /**
     * copyFromRealm detaches the object, so it stays readable after the caller's try block closes
     * the Realm, which a managed result would not.
     */
    private static <E extends RealmObject> E first(Realm realm, RealmQuery<E> query) {
        E found = query.findFirst();
        return found == null ? null : realm.copyFromRealm(found);
    }

    /**
     * Deletes what the query finds and stores the row instead, in one transaction.
     */
    private static <E extends RealmObject> void replace(Realm realm, RealmQuery<E> old, E row) {
        realm.executeTransaction(r -> {
            // The delete and the insert commit together; if either throws, the transaction is
            // cancelled and the old row remains.
            old.findAll().deleteAllFromRealm();
            // Stores a copy, so the caller's row stays unmanaged.
            r.copyToRealm(row);
        });
    }

    /**
     * The channels AppController lets through, grouped by category; sub-channels count for their
     * parent's category, and the high-end ones for the category their name stands for.
     */
    private static void count(BeritaAndaRealm counters, int id) {
        // The first matching list wins, and an id found in none of them changes no counter; for
        // example, the id of MOBIL increments AUTOS only.
        if (in(id, NASIONAL, MEGAPOLITAN, NUSANTARA, YOGYA, JATENG, JATIM, JABAR, NEWS_ADV, CRIME, TOKOH, OPINI_NEWS)) counters.addNAGASUS();
        else if (in(id, INTERNATIONAL)) counters.addINTERNASIONAL();
        else if (in(id, KAMPUS, SEKOLAH)) counters.addKAMPUS();
        else if (in(id, AUTOS, MOBIL, MOTOR, BENGKEL)) counters.addAUTOS();
        else if (in(id, FINANCE, ENERGI, FISKAL, KONSULTASI_PERBANKAN, EKONOMI_GLOBAL, KONSULTASI_PEMASARAN, SAHAM,
                RIIL, KONSULTASI_PERSONAL, ECONOMY_ADV, PERBANKAN)) counters.addFINANCE();
        else if (in(id, PROPERTY)) counters.addPROPERTY();
        else if (in(id, BOLA, PREMIER, SPANYOL, ITALIA, GERMANY, INDONESIA, BOLA_DUNIA, CHAMPIONS)) counters.addBOLA();
        else if (in(id, CELEBRITY, HOT_GOSSIP, MUSIC, MOVIE, RED_CARPET, TV_SCOOP, PEOPLE)) counters.addCELEB();
        else if (in(id, FASHION, KONSULTASI_FASHION, LIFESTYLE_ADV, STYLE)) counters.addFASHION();
        else if (in(id, FOOD)) counters.addFOOD();
        else if (in(id, HEALTH, HOROSKOP, KONSULTASI_BODYCARE, KONSULTASI_INNER_BEAUTY, KONSULTASI_HAIR_CARE, FAMILY,
                KONSULTASI_HEALTH, KONSULTASI_GALAU, NIGHTLIFE, LIVING)) counters.addHEALTH();
        else if (in(id, TRAVEL_LIFESTYLE, INFO_WISATA, DESTINASI, JALAN_JALAN, WISATA_KULINER, LEISURE)) counters.addTRAVEL();
        else if (in(id, SCIENCE)) counters.addSCIENCE();
        else if (in(id, TECHNO, TELCO, GADGET, ULIK, BISNIS, GAME)) counters.addTECHNOLOGY();
        else if (in(id, F1)) counters.addFORMULA_1();
        else if (in(id, MOTO_GP)) counters.addMOTO_GP();
        else if (in(id, NETTING, BASKET, SPORT_LAIN)) counters.addNETTING();
    }

    /**
     * Linear scan comparing ids through getChannelId; with no channels given, it returns false.
     */
    private static boolean in(int id, Channel... channels) {
        for (Channel channel : channels) {
            if (channel.getChannelId() == id) return true;
        }
        return false;
    }
}
