/*
 * Model of a parameter schema: a type name and a default, both strings.
 */
package ru.fenroria.news.lib.config.data.response

class SchemaResponseObject(val type: String?, val default: String?)
