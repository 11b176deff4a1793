/*
 * Accessor pairs for one Realm-stored car record: text fields for the links, mark, model and
 * transmission, int year, mileage and price, and a long timestamp, each read by realmGet$ and
 * written by realmSet$.
 */
package unnamed;

public interface CarRealmInterface {
    String realmGet$url();

    String realmGet$mark();

    String realmGet$model();

    String realmGet$imageUrl();

    String realmGet$smallImageUrl();

    String realmGet$transmission();

    int realmGet$year();

    int realmGet$mileage();

    int realmGet$price();

    long realmGet$timeStamp();

    void realmSet$url(String s);

    void realmSet$mark(String s);

    void realmSet$model(String s);

    void realmSet$imageUrl(String s);

    void realmSet$smallImageUrl(String s);

    void realmSet$transmission(String s);

    void realmSet$year(int i);

    void realmSet$mileage(int i);

    void realmSet$price(int i);

    void realmSet$timeStamp(long l);
}
