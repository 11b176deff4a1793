/*
 * Test block element with a poll title and image, test media, and answer items.
 */
package ru.fenroria.news.lib.news.data.response

class TestBlockResponseObject(
    val media: TestMediaResponseObject?,
    val pollImage: PhotoBlockResponseObject?,
    val pollTitle: String,
    val testItemList: List<TestItemResponseObject>?
) :
    BlockElementResponseObject
