/*
 * Gives the rest of the code one shared JsonParserComponent and one shared ParsingEnvironment,
 * reachable under many names. Every accessor, whether property or function, returns the same two
 * instances, created once when the object is first used. The environment resolves no templates and
 * only logs parse errors, so parsing carries on past them.
 */
package unnamed

/**
 * Stand-in for DivKit's built-in parsing entry point (com.yandex.div.serialization.BuiltInParserKt; DivKit is not
 * served here): the DivKit copies here ask it, under several names, for the parser component and the parsing
 * context. Written from those callers; it hands out one component and one context.
 */
object ServiceLocator {
    /**
     * Created together with the object and never replaced, so all callers share this one component
     * and whatever state it holds.
     */
    private val parserComponent = JsonParserComponent()

    /** The context the copies pass to the readers and writers: no templates, errors are logged. */
    private val defaultEnvironment = object : ParsingEnvironment {
        // Every template lookup answers null, so JSON that names a template id finds nothing to
        // inherit from.
        override val templates: TemplateStore<TemplateValue<*>> = object : TemplateStore<TemplateValue<*>> {
            override fun get(templateId: String): TemplateValue<*>? = null
        }
        // Parse errors are not thrown. They go to the Android log as warnings under the tag
        // DivKitParsing.
        override val errorCollector: ParsingErrorHandler =
            ParsingErrorHandler { e -> android.util.Log.w("DivKitParsing", e) }
    }

    /**
     * The JvmName is needed because the default getter name getComponent would clash on the JVM
     * with the getComponent() function below. The same holds for context and parsingContext.
     */
    @get:JvmName("componentProperty")
    val component: JsonParserComponent get() = parserComponent
    @get:JvmName("contextProperty")
    val context: ParsingEnvironment get() = defaultEnvironment
    @get:JvmName("parsingContextProperty")
    val parsingContext: ParsingEnvironment get() = defaultEnvironment

    @JvmStatic fun component(): JsonParserComponent = parserComponent
    @JvmStatic fun instance(): JsonParserComponent = parserComponent
    @JvmStatic fun getParserComponent(): JsonParserComponent = parserComponent
    @JvmStatic fun getComponent(): JsonParserComponent = parserComponent
    @JvmStatic fun parserComponent(): JsonParserComponent = parserComponent
    @JvmStatic fun get(): JsonParserComponent = parserComponent
    @JvmStatic fun getInstance(): JsonParserComponent = parserComponent
    @JvmStatic fun current(): JsonParserComponent = parserComponent

    /**
     * All of these return the same environment that the context and parsingContext properties
     * give.
     */
    @JvmStatic fun parsingContext(): ParsingEnvironment = defaultEnvironment
    @JvmStatic fun context(): ParsingEnvironment = defaultEnvironment
    @JvmStatic fun getParsingContext(): ParsingEnvironment = defaultEnvironment
    @JvmStatic fun getParsingEnvironment(): ParsingEnvironment = defaultEnvironment
    @JvmStatic fun getContext(): ParsingEnvironment = defaultEnvironment
    @JvmStatic fun environment(): ParsingEnvironment = defaultEnvironment
    @JvmStatic fun jsonContext(): ParsingEnvironment = defaultEnvironment
    @JvmStatic fun getJsonContext(): ParsingEnvironment = defaultEnvironment
    @JvmStatic fun defaultContext(): ParsingEnvironment = defaultEnvironment
}
