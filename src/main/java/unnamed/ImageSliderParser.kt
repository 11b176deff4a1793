/*
 * Builds an ImageSlider from a template and its JSON data, resolving each field by its JSON key.
 * start and end are read as expressions whose numbers are converted to Int, while margins and both
 * track styles are nested objects handled by parsers and validators taken from the injected
 * component.
 */
package unnamed

import com.yandex.div.json.ParsingException

import org.json.JSONObject

/**
 * The component is the only source of the nested parsers and validators; the parser holds no other
 * state.
 */
class ImageSliderParser(
    private val component: NativeComponent
) : JsonParser<JSONObject, ImageSliderTemplate, ImageSlider> {

    /**
     * Resolution failures surface as ParsingException, as declared here.
     */
    @Throws(ParsingException::class)
    override fun parse(context: ParsingEnvironment, template: ImageSliderTemplate, data: JSONObject): ImageSlider {
        // Both track styles share the same parser and validator and differ only in key:
        // track_active_style versus track_inactive_style.
        return ImageSlider(
            end = JsonResolver.resolveExpression(
                context = context,
                template = template.end,
                data = data,
                key = "end",
                typeHelper = TypeHelpers.TYPE_HELPER_INT,
                converter = ParsingConverters.NUMBER_TO_INT
            ),
            margins = JsonResolver.resolveTemplate(
                context = context,
                template = template.margins,
                data = data,
                "margins",
                parser = component.marginsParser(),
                validator = component.marginsValidator()
            ),
            start = JsonResolver.resolveExpression(
                context = context,
                template = template.start,
                data = data,
                key = "start",
                typeHelper = TypeHelpers.TYPE_HELPER_INT,
                converter = ParsingConverters.NUMBER_TO_INT
            ),
            trackActiveStyle = JsonResolver.resolveTemplate(
                context = context,
                template = template.trackActiveStyle,
                data = data,
                "track_active_style",
                parser = component.trackStyleParser(),
                validator = component.trackStyleValidator(),
            ),
            trackInactiveStyle = JsonResolver.resolveTemplate(
                context = context,
                template = template.trackInactiveStyle,
                data = data,
                "track_inactive_style",
                parser = component.trackStyleParser(),
                validator = component.trackStyleValidator(),
            )
        )
    }
}
