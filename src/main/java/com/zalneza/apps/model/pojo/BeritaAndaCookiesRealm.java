/*
 * A Realm-stored record of seventeen int values, one for each section name, that can be sent as
 * multipart form fields. The public getters and setters go through the realmGet$ and realmSet$
 * methods so that a managed Realm proxy can override them and read or write the database. On a
 * plain, unmanaged instance the same calls read and write the private fields directly. generateMap
 * reads each value through the getters and wraps it as a text/plain request body under its own
 * form key.
 */
package com.zalneza.apps.model.pojo;

import io.realm.RealmObject;
import io.realm.com_zalneza_apps_model_pojo_BeritaAndaCookiesRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BeritaAndaCookiesRealm extends RealmObject
        implements com_zalneza_apps_model_pojo_BeritaAndaCookiesRealmRealmProxyInterface {

    /**
     * Each value is a plain int, so an unset value is 0 and generateMap sends it as "0".
     */
    private int NAGASUS, INTERNASIONAL, KAMPUS, AUTOS, FINANCE, PROPERTY, BOLA, CELEB, FASHION, FOOD, HEALTH, TRAVEL, SCIENCE, TECHNOLOGY, FORMULA_1, MOTO_GP, NETTING;

    public BeritaAndaCookiesRealm() {
        // A managed proxy instance needs its Realm context attached before its accessors can reach
        // stored data.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sent as "naganus" by generateMap.
     */
    public int getNAGASUS() {
        return realmGet$NAGASUS();
    }

    public void setNAGASUS(int NAGASUS) {
        realmSet$NAGASUS(NAGASUS);
    }

    public int getINTERNASIONAL() {
        return realmGet$INTERNASIONAL();
    }

    public void setINTERNASIONAL(int INTERNASIONAL) {
        realmSet$INTERNASIONAL(INTERNASIONAL);
    }

    public int getKAMPUS() {
        return realmGet$KAMPUS();
    }

    public void setKAMPUS(int KAMPUS) {
        realmSet$KAMPUS(KAMPUS);
    }

    public int getAUTOS() {
        return realmGet$AUTOS();
    }

    public void setAUTOS(int AUTOS) {
        realmSet$AUTOS(AUTOS);
    }

    public int getFINANCE() {
        return realmGet$FINANCE();
    }

    public void setFINANCE(int FINANCE) {
        realmSet$FINANCE(FINANCE);
    }

    public int getPROPERTY() {
        return realmGet$PROPERTY();
    }

    public void setPROPERTY(int PROPERTY) {
        realmSet$PROPERTY(PROPERTY);
    }

    public int getBOLA() {
        return realmGet$BOLA();
    }

    public void setBOLA(int BOLA) {
        realmSet$BOLA(BOLA);
    }

    public int getCELEB() {
        return realmGet$CELEB();
    }

    public void setCELEB(int CELEB) {
        realmSet$CELEB(CELEB);
    }

    public int getFASHION() {
        return realmGet$FASHION();
    }

    public void setFASHION(int FASHION) {
        realmSet$FASHION(FASHION);
    }

    public int getFOOD() {
        return realmGet$FOOD();
    }

    public void setFOOD(int FOOD) {
        realmSet$FOOD(FOOD);
    }

    public int getHEALTH() {
        return realmGet$HEALTH();
    }

    public void setHEALTH(int HEALTH) {
        realmSet$HEALTH(HEALTH);
    }

    public int getTRAVEL() {
        return realmGet$TRAVEL();
    }

    public void setTRAVEL(int TRAVEL) {
        realmSet$TRAVEL(TRAVEL);
    }

    public int getSCIENCE() {
        return realmGet$SCIENCE();
    }

    public void setSCIENCE(int SCIENCE) {
        realmSet$SCIENCE(SCIENCE);
    }

    public int getTECHNOLOGY() {
        return realmGet$TECHNOLOGY();
    }

    public void setTECHNOLOGY(int TECHNOLOGY) {
        realmSet$TECHNOLOGY(TECHNOLOGY);
    }

    /**
     * Sent as "f1" by generateMap.
     */
    public int getFORMULA_1() {
        return realmGet$FORMULA_1();
    }

    public void setFORMULA_1(int FORMULA_1) {
        realmSet$FORMULA_1(FORMULA_1);
    }

    public int getMOTO_GP() {
        return realmGet$MOTO_GP();
    }

    public void setMOTO_GP(int MOTO_GP) {
        realmSet$MOTO_GP(MOTO_GP);
    }

    /**
     * Sent as "sports" by generateMap.
     */
    public int getNETTING() {
        return realmGet$NETTING();
    }

    public void setNETTING(int NETTING) {
        realmSet$NETTING(NETTING);
    }

    /**
     * Builds a new map on each call with seventeen keys, one for each field. The keys do not
     * always match the field names: FINANCE becomes "finance1", CELEB becomes "celebrity" and
     * TECHNOLOGY becomes "technos". Because it is a HashMap, iteration order does not follow the
     * order of the put calls.
     */
    public Map<String, RequestBody> generateMap() {
        Map<String, RequestBody> data = new HashMap<>();
        data.put("naganus", generateRequestBody(getNAGASUS()));
        data.put("international", generateRequestBody(getINTERNASIONAL()));
        data.put("kampus", generateRequestBody(getKAMPUS()));
        data.put("autos", generateRequestBody(getAUTOS()));
        data.put("finance1", generateRequestBody(getFINANCE()));
        data.put("property", generateRequestBody(getPROPERTY()));
        data.put("fashion", generateRequestBody(getFASHION()));
        data.put("food", generateRequestBody(getFOOD()));
        data.put("health", generateRequestBody(getHEALTH()));
        data.put("travel", generateRequestBody(getTRAVEL()));
        data.put("celebrity", generateRequestBody(getCELEB()));
        data.put("bola", generateRequestBody(getBOLA()));
        data.put("f1", generateRequestBody(getFORMULA_1()));
        data.put("motogp", generateRequestBody(getMOTO_GP()));
        data.put("sports", generateRequestBody(getNETTING()));
        data.put("science", generateRequestBody(getSCIENCE()));
        data.put("technos", generateRequestBody(getTECHNOLOGY()));
        return data;
    }

    private RequestBody generateRequestBody(int value) {
        // Turns the number into its decimal text, so a value of 3 gives a text/plain body
        // containing "3".
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }

    /**
     * These raw field reads are what a managed proxy replaces; on an unmanaged object they return
     * the last value set.
     */
    @Override
    public int realmGet$AUTOS() {
        return AUTOS;
    }

    @Override
    public int realmGet$BOLA() {
        return BOLA;
    }

    @Override
    public int realmGet$CELEB() {
        return CELEB;
    }

    @Override
    public int realmGet$FASHION() {
        return FASHION;
    }

    @Override
    public int realmGet$FINANCE() {
        return FINANCE;
    }

    @Override
    public int realmGet$FOOD() {
        return FOOD;
    }

    @Override
    public int realmGet$FORMULA_1() {
        return FORMULA_1;
    }

    @Override
    public int realmGet$HEALTH() {
        return HEALTH;
    }

    @Override
    public int realmGet$INTERNASIONAL() {
        return INTERNASIONAL;
    }

    @Override
    public int realmGet$KAMPUS() {
        return KAMPUS;
    }

    @Override
    public int realmGet$MOTO_GP() {
        return MOTO_GP;
    }

    @Override
    public int realmGet$NAGASUS() {
        return NAGASUS;
    }

    @Override
    public int realmGet$NETTING() {
        return NETTING;
    }

    @Override
    public int realmGet$PROPERTY() {
        return PROPERTY;
    }

    @Override
    public int realmGet$SCIENCE() {
        return SCIENCE;
    }

    @Override
    public int realmGet$TECHNOLOGY() {
        return TECHNOLOGY;
    }

    @Override
    public int realmGet$TRAVEL() {
        return TRAVEL;
    }

    /**
     * These raw field writes apply only to an unmanaged object, since a managed proxy overrides
     * them to write to the database.
     */
    @Override
    public void realmSet$AUTOS(int value) {
        this.AUTOS = value;
    }

    @Override
    public void realmSet$BOLA(int value) {
        this.BOLA = value;
    }

    @Override
    public void realmSet$CELEB(int value) {
        this.CELEB = value;
    }

    @Override
    public void realmSet$FASHION(int value) {
        this.FASHION = value;
    }

    @Override
    public void realmSet$FINANCE(int value) {
        this.FINANCE = value;
    }

    @Override
    public void realmSet$FOOD(int value) {
        this.FOOD = value;
    }

    @Override
    public void realmSet$FORMULA_1(int value) {
        this.FORMULA_1 = value;
    }

    @Override
    public void realmSet$HEALTH(int value) {
        this.HEALTH = value;
    }

    @Override
    public void realmSet$INTERNASIONAL(int value) {
        this.INTERNASIONAL = value;
    }

    @Override
    public void realmSet$KAMPUS(int value) {
        this.KAMPUS = value;
    }

    @Override
    public void realmSet$MOTO_GP(int value) {
        this.MOTO_GP = value;
    }

    @Override
    public void realmSet$NAGASUS(int value) {
        this.NAGASUS = value;
    }

    @Override
    public void realmSet$NETTING(int value) {
        this.NETTING = value;
    }

    @Override
    public void realmSet$PROPERTY(int value) {
        this.PROPERTY = value;
    }

    @Override
    public void realmSet$SCIENCE(int value) {
        this.SCIENCE = value;
    }

    @Override
    public void realmSet$TECHNOLOGY(int value) {
        this.TECHNOLOGY = value;
    }

    @Override
    public void realmSet$TRAVEL(int value) {
        // Like the other realmSet$ methods, it accepts any int with no range check.
        this.TRAVEL = value;
    }
}
