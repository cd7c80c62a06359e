// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

/**
 * Field accessors of {@code BeritaAndaCookiesRealm} that a managed proxy would override.
 */
public interface com_zalneza_apps_model_pojo_BeritaAndaCookiesRealmRealmProxyInterface {
    int realmGet$AUTOS();
    int realmGet$BOLA();
    int realmGet$CELEB();
    int realmGet$FASHION();
    int realmGet$FINANCE();
    int realmGet$FOOD();
    int realmGet$FORMULA_1();
    int realmGet$HEALTH();
    int realmGet$INTERNASIONAL();
    int realmGet$KAMPUS();
    int realmGet$MOTO_GP();
    int realmGet$NAGASUS();
    int realmGet$NETTING();
    int realmGet$PROPERTY();
    int realmGet$SCIENCE();
    int realmGet$TECHNOLOGY();
    int realmGet$TRAVEL();
    void realmSet$AUTOS(int value);
    void realmSet$BOLA(int value);
    void realmSet$CELEB(int value);
    void realmSet$FASHION(int value);
    void realmSet$FINANCE(int value);
    void realmSet$FOOD(int value);
    void realmSet$FORMULA_1(int value);
    void realmSet$HEALTH(int value);
    void realmSet$INTERNASIONAL(int value);
    void realmSet$KAMPUS(int value);
    void realmSet$MOTO_GP(int value);
    void realmSet$NAGASUS(int value);
    void realmSet$NETTING(int value);
    void realmSet$PROPERTY(int value);
    void realmSet$SCIENCE(int value);
    void realmSet$TECHNOLOGY(int value);
    void realmSet$TRAVEL(int value);
}
