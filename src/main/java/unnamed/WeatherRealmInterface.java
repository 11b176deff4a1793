/*
 * Realm accessor pairs for a weather record: int level and temperature, float minimum and maximum
 * wave height, and a text title.
 */
package unnamed;

public interface WeatherRealmInterface {

    int realmGet$level();

    float realmGet$waveHeightMin();

    float realmGet$waveHeightMax();

    int realmGet$temperature();

    String realmGet$title();


    void realmSet$level(int i);

    void realmSet$waveHeightMin(float f);

    void realmSet$waveHeightMax(float f);

    void realmSet$temperature(int i);

    void realmSet$title(String s);

}
