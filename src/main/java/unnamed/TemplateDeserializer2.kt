/*
 * Builds a qt1 from a vt1 template and JSON data by matching the template's subtype. It reads the
 * value of the corresponding component member and calls its a(...) with the context, template.c()
 * and the data. The when has no else branch, so vt1 must be a sealed type whose subtypes are all
 * listed.
 */
package unnamed

import com.yandex.div.json.ParsingException

import org.json.JSONObject

class TemplateDeserializer2(private val component: af4) :
	iq7<JSONObject, vt1, qt1> {

	@Throws(ParsingException::class)
	override fun a(context: y16, template: vt1, data: JSONObject): qt1 = when (template) {
		is vt1.d -> qt1.d((component.U4().value as p72.d).a(context, template.c(), data))
		is vt1.f -> qt1.f((component.h6().value as sc2.d).a(context, template.c(), data))
		is vt1.c -> qt1.c((component.T3().value as f32.g).a(context, template.c(), data))
		is vt1.g -> qt1.g(component.j7().value.a(context, template.c(), data))
		is vt1.e -> qt1.e((component.d5().value as e82).a(context, template.c(), data))
	}
}
