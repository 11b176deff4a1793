/*
 * Declares realmGet$/realmSet$ accessor pairs for a threshold result: an integer maximum
 * threshold, a title and a linked PhotoStoredObject image.
 */
package unnamed;

import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;

public interface ThresholdResultRealmInterface {
    int realmGet$maxThreshold();

    String realmGet$title();

    PhotoStoredObject realmGet$resultImage();

    void realmSet$maxThreshold(int value);

    void realmSet$title(String value);

    void realmSet$resultImage(PhotoStoredObject value);
}
