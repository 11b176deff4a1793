/*
 * Test media reference that holds the test id as a string.
 */
package ru.fenroria.news.lib.news.data.response

class TestMediaResponseObject(val testId: String)
