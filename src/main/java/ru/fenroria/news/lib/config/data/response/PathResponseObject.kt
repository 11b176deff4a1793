/*
 * Model of one path entry, with an optional operation for each HTTP method.
 */
package ru.fenroria.news.lib.config.data.response

class PathResponseObject(val get: PathInfoResponseObject?, val post: PathInfoResponseObject?, val put: PathInfoResponseObject?, val patch: PathInfoResponseObject?, val delete: PathInfoResponseObject?)
