/*
 * Realm accessor pairs for a test answer: int id, text, photo and int correctAnswersCount, each
 * getter matched by a setter of the same type.
 */
package unnamed;

import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;

public interface TestAnswerRealmInterface {
    int realmGet$id();
    String realmGet$text();
    PhotoStoredObject realmGet$photo();
    int realmGet$correctAnswersCount();

    void realmSet$id(int value);
    void realmSet$text(String value);
    void realmSet$photo(PhotoStoredObject value);
    void realmSet$correctAnswersCount(int value);
}
