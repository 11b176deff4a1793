/*
 * Builds the comments component in builder style: set the dependencies, then call build, which
 * fails if they were not set.
 */
package unnamed

/** Builds the comments component (as Dagger's generated builder would) from its dependencies. */
object ComponentBuilder {

    fun builder(): Builder = Builder()

    class Builder internal constructor() {
        private var dependencies: CommentsDependencies? = null

        fun dependencies(dependencies: CommentsDependencies): Builder = apply { this.dependencies = dependencies }

        // Throws IllegalArgumentException if dependencies was never called.
        fun build(): CommentsComponent =
            DaggerCommentsComponent(requireNotNull(dependencies) { "CommentsDependencies must be set" })
    }
}
