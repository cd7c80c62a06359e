/*
 * Persists one record of per-category integer counters in a Realm database, keyed by an integer
 * index, together with a boolean change flag and a long timestamp. Callers read or overwrite each
 * counter through its getter and setter, or raise it by one through its add method. No method in
 * the class touches more than one field, so the flag and the timestamp hold whatever callers last
 * set, whatever happens to the counters.
 */
package com.zalneza.apps.model.pojo;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * As a RealmObject, once this instance is managed by a Realm its fields may only be changed inside
 * a write transaction; an unmanaged instance can be changed freely until it is copied into a
 * Realm.
 */
public class BeritaAndaRealm extends RealmObject {

    /**
     * The primary key allows one record per index value in a Realm; copying in a second object
     * with the same index through copyToRealm fails, while copyToRealmOrUpdate overwrites the
     * stored record.
     */
    @PrimaryKey
    @Index
    private int index;
    /**
     * Each counter is zero on a new object and changes only through its setter or its add method;
     * nothing here keeps counters non-negative, so a setter can store any int.
     */
    private int NAGASUS;
    private int INTERNASIONAL;
    private int KAMPUS;
    private int AUTOS;
    private int FINANCE;
    private int PROPERTY;
    private int BOLA;
    private int CELEB;
    private int FASHION;
    private int FOOD;
    private int HEALTH;
    private int TRAVEL;
    private int SCIENCE;
    private int TECHNOLOGY;
    private int FORMULA_1;
    private int MOTO_GP;
    private int NETTING;
    /**
     * No counter setter or add method changes this flag, so a caller that bumps a counter must set
     * it too if it wants the change recorded.
     */
    private boolean isAnyChanged;
    /**
     * Stored exactly as given; the add methods leave it untouched, so callers update it alongside
     * the counter they increment.
     */
    private long latestAddedTimeMillis;

    public int getIndex(){
        return index;
    }
    public void setIndex(int index){
        this.index = index;
    }
    public int getNAGASUS() {
        return NAGASUS;
    }

    public void setNAGASUS(int NAGASUS) {
        this.NAGASUS = NAGASUS;
    }

    public int getINTERNASIONAL() {
        return INTERNASIONAL;
    }

    public void setINTERNASIONAL(int INTERNASIONAL) {
        this.INTERNASIONAL = INTERNASIONAL;
    }

    public int getKAMPUS() {
        return KAMPUS;
    }

    public void setKAMPUS(int KAMPUS) {
        this.KAMPUS = KAMPUS;
    }

    public int getAUTOS() {
        return AUTOS;
    }

    public void setAUTOS(int AUTOS) {
        this.AUTOS = AUTOS;
    }

    public int getFINANCE() {
        return FINANCE;
    }

    public void setFINANCE(int FINANCE) {
        this.FINANCE = FINANCE;
    }

    public int getPROPERTY() {
        return PROPERTY;
    }

    public void setPROPERTY(int PROPERTY) {
        this.PROPERTY = PROPERTY;
    }

    public int getBOLA() {
        return BOLA;
    }

    public void setBOLA(int BOLA) {
        this.BOLA = BOLA;
    }

    public int getCELEB() {
        return CELEB;
    }

    public void setCELEB(int CELEB) {
        this.CELEB = CELEB;
    }

    public int getFASHION() {
        return FASHION;
    }

    public void setFASHION(int FASHION) {
        this.FASHION = FASHION;
    }

    public int getFOOD() {
        return FOOD;
    }

    public void setFOOD(int FOOD) {
        this.FOOD = FOOD;
    }

    public int getHEALTH() {
        return HEALTH;
    }

    public void setHEALTH(int HEALTH) {
        this.HEALTH = HEALTH;
    }

    public int getTRAVEL() {
        return TRAVEL;
    }

    public void setTRAVEL(int TRAVEL) {
        this.TRAVEL = TRAVEL;
    }

    public int getSCIENCE() {
        return SCIENCE;
    }

    public void setSCIENCE(int SCIENCE) {
        this.SCIENCE = SCIENCE;
    }

    public int getTECHNOLOGY() {
        return TECHNOLOGY;
    }

    public void setTECHNOLOGY(int TECHNOLOGY) {
        this.TECHNOLOGY = TECHNOLOGY;
    }

    public int getFORMULA_1() {
        return FORMULA_1;
    }

    public void setFORMULA_1(int FORMULA_1) {
        this.FORMULA_1 = FORMULA_1;
    }

    public int getMOTO_GP() {
        return MOTO_GP;
    }

    public void setMOTO_GP(int MOTO_GP) {
        this.MOTO_GP = MOTO_GP;
    }

    public int getNETTING() {
        return NETTING;
    }

    public void setNETTING(int NETTING) {
        this.NETTING = NETTING;
    }

    /**
     * Adds exactly one with no upper check, so at Integer.MAX_VALUE the next call wraps the count
     * to Integer.MIN_VALUE; every add method below works the same way. On a managed object the
     * increment reads and writes the field, so it has to run inside a write transaction.
     */
    public void addNAGASUS(){
        this.NAGASUS++;
    }

    public void addINTERNASIONAL(){
        this.INTERNASIONAL++;
    }

    public void addKAMPUS(){
        this.KAMPUS++;
    }

    public void addAUTOS(){
        this.AUTOS++;
    }

    public void addFINANCE(){
        this.FINANCE++;
    }

    public void addPROPERTY(){
        this.PROPERTY++;
    }

    public void addBOLA(){
        this.BOLA++;
    }

    public void addCELEB(){
        this.CELEB++;
    }

    public void addFASHION(){
        this.FASHION++;
    }

    public void addFOOD(){
        this.FOOD++;
    }

    public void addHEALTH(){
        this.HEALTH++;
    }

    public void addTRAVEL(){
        this.TRAVEL++;
    }

    public void addSCIENCE(){
        this.SCIENCE++;
    }

    public void addTECHNOLOGY(){
        this.TECHNOLOGY++;
    }

    public void addFORMULA_1(){
        this.FORMULA_1++;
    }

    public void addMOTO_GP(){
        this.MOTO_GP++;
    }

    public void addNETTING(){
        this.NETTING++;
    }

    public boolean isAnyChanged() {
        return isAnyChanged;
    }

    /**
     * Writes the field named isAnyChanged directly, while the accessor pair uses the bean name
     * anyChanged.
     */
    public void setAnyChanged(boolean anyChanged) {
        isAnyChanged = anyChanged;
    }

    public long getLatestAddedTimeMillis() {
        return latestAddedTimeMillis;
    }

    public void setLatestAddedTimeMillis(long latestAddedTimeMillis) {
        this.latestAddedTimeMillis = latestAddedTimeMillis;
    }
}
