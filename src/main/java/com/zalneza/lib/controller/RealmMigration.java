/*
 * Upgrades a Realm schema at version 1 or earlier by adding the classes and fields the model
 * expects, working on the untyped DynamicRealm schema. Bookmark is either created, or extended
 * with its four fields if it lacks the contentId column. Each of the other eight classes is
 * created only when the schema has no class of that name, so one that already exists is kept as
 * found. Every class is looked up and created under its model class's simple name.
 */
package com.zalneza.lib.controller;

import com.zalneza.apps.model.pojo.BeritaAndaCookiesRealm;
import com.zalneza.apps.model.pojo.BeritaAndaRealm;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.HeadlineDataCookiesRealm;
import com.zalneza.apps.model.pojo.HotTopicDataRealm;
import com.zalneza.apps.model.pojo.HoursDataCookiesRealm;
import com.zalneza.apps.model.pojo.NewsDataCookiesRealm;
import com.zalneza.apps.model.pojo.TerpopulerDataCookiesRealm;
import com.zalneza.apps.model.pojo.ViralDataRealm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * The interface is named by its full package because this class has the same simple name and would
 * otherwise hide it.
 */
public class RealmMigration implements io.realm.RealmMigration {

    /**
     * Realm calls this while opening a file whose stored schema version is below the configured
     * one.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Access the Realm schema in order to create, modify or delete classes and their fields.
        RealmSchema schema = realm.getSchema();

        // Files at version 0 or 1 get every step below; a file already at 2 or higher passes
        // through with no schema change.
        if (oldVersion <= 1) {
            RealmObjectSchema bookmarkSchema = schema.get(Bookmark.class.getSimpleName());
            if (bookmarkSchema != null) {
                // contentId acts as the marker: a Bookmark that already has it is left alone,
                // while one without it gets id, contentId, value and flag added together in one
                // chain.
                if (!bookmarkSchema.hasField("contentId")) {
                    bookmarkSchema
                            .addField("id", int.class)
                            .addField("contentId", int.class)
                            .addField("value", String.class)
                            .addField("flag", int.class);
                }
            } else {
                // With no Bookmark class at all, the same four fields are created from scratch, so
                // both branches leave Bookmark with one shape.
                schema.create(Bookmark.class.getSimpleName())
                        .addField("id", int.class)
                        .addField("contentId", int.class)
                        .addField("value", String.class)
                        .addField("flag", int.class);
            }

            // Guarding on null keeps a class that is already present from being created a second
            // time; its existing fields are not compared or changed.
            if (schema.get(BeritaAndaRealm.class.getSimpleName()) == null) {
                // Only this class gets a primary key: index is unique and indexed, beside one int
                // column per listed category, an isAnyChanged flag and a latestAddedTimeMillis
                // long.
                schema.create(BeritaAndaRealm.class.getSimpleName())
                        .addField("index", int.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.INDEXED)
                        .addField("NAGASUS", int.class)
                        .addField("INTERNASIONAL", int.class)
                        .addField("KAMPUS", int.class)
                        .addField("AUTOS", int.class)
                        .addField("FINANCE", int.class)
                        .addField("PROPERTY", int.class)
                        .addField("BOLA", int.class)
                        .addField("CELEB", int.class)
                        .addField("FASHION", int.class)
                        .addField("FOOD", int.class)
                        .addField("HEALTH", int.class)
                        .addField("TRAVEL", int.class)
                        .addField("SCIENCE", int.class)
                        .addField("TECHNOLOGY", int.class)
                        .addField("FORMULA_1", int.class)
                        .addField("MOTO_GP", int.class)
                        .addField("NETTING", int.class)
                        .addField("isAnyChanged", boolean.class)
                        .addField("latestAddedTimeMillis", long.class);
            }

            if (schema.get(BeritaAndaCookiesRealm.class.getSimpleName()) == null) {
                // Same category int columns as above, but with no primary key and without the
                // isAnyChanged and latestAddedTimeMillis fields.
                schema.create(BeritaAndaCookiesRealm.class.getSimpleName())
                        .addField("NAGASUS", int.class)
                        .addField("INTERNASIONAL", int.class)
                        .addField("KAMPUS", int.class)
                        .addField("AUTOS", int.class)
                        .addField("FINANCE", int.class)
                        .addField("PROPERTY", int.class)
                        .addField("BOLA", int.class)
                        .addField("CELEB", int.class)
                        .addField("FASHION", int.class)
                        .addField("FOOD", int.class)
                        .addField("HEALTH", int.class)
                        .addField("TRAVEL", int.class)
                        .addField("SCIENCE", int.class)
                        .addField("TECHNOLOGY", int.class)
                        .addField("FORMULA_1", int.class)
                        .addField("MOTO_GP", int.class)
                        .addField("NETTING", int.class);
            }

            // This and the next three classes share one shape, an int channelId next to a String
            // gsonData, and none has a primary key, so several rows may carry the same channelId.
            if (schema.get(NewsDataCookiesRealm.class.getSimpleName()) == null) {
                schema.create(NewsDataCookiesRealm.class.getSimpleName())
                        .addField("channelId", int.class)
                        .addField("gsonData", String.class);
            }

            if (schema.get(HeadlineDataCookiesRealm.class.getSimpleName()) == null) {
                schema.create(HeadlineDataCookiesRealm.class.getSimpleName())
                        .addField("channelId", int.class)
                        .addField("gsonData", String.class);
            }

            if (schema.get(TerpopulerDataCookiesRealm.class.getSimpleName()) == null) {
                schema.create(TerpopulerDataCookiesRealm.class.getSimpleName())
                        .addField("channelId", int.class)
                        .addField("gsonData", String.class);
            }

            if (schema.get(HoursDataCookiesRealm.class.getSimpleName()) == null) {
                schema.create(HoursDataCookiesRealm.class.getSimpleName())
                        .addField("channelId", int.class)
                        .addField("gsonData", String.class);
            }

            // Keyed by a String tagName rather than an int channelId, with the same String
            // gsonData column.
            if (schema.get(ViralDataRealm.class.getSimpleName()) == null) {
                schema.create(ViralDataRealm.class.getSimpleName())
                        .addField("tagName", String.class)
                        .addField("gsonData", String.class);
            }

            if (schema.get(HotTopicDataRealm.class.getSimpleName()) == null) {
                // An int topicId plus topicName, tagName and type strings sit alongside gsonData.
                schema.create(HotTopicDataRealm.class.getSimpleName())
                        .addField("topicId", int.class)
                        .addField("topicName", String.class)
                        .addField("tagName", String.class)
                        .addField("type", String.class)
                        .addField("gsonData", String.class);
            }
        }
    }
}
