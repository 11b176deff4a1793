/*
 * Realm accessor pairs for an image block: a text description plus left and right
 * PhotoStoredObject references.
 */
package unnamed;

import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;

public interface ImageBlockRealmInterface {
    String realmGet$description();

    PhotoStoredObject realmGet$leftPhoto();

    PhotoStoredObject realmGet$rightPhoto();

    void realmSet$description(String s);

    void realmSet$leftPhoto(PhotoStoredObject photoStoredObject);

    void realmSet$rightPhoto(PhotoStoredObject photoStoredObject);
}
