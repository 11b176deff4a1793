/*
 * Read-only contract for a widget's properties: identity, timing, alignment, size and spacing,
 * appearance, content, behaviour and children. Every property is nullable, many scalar ones are
 * wrapped in Expression, and collections are exposed as MutableList with nullable elements, so
 * callers must handle both missing values and null entries.
 */
package unnamed

interface WidgetModel {
  val id: String?
  val start: Expression<Long?>?
  val end: Expression<Long?>?
  val alignment: Expression<Alignment?>?
  val tags: MutableList<Tag?>?
  val transform: Transform?
  val width: Size?
  val height: Size?
  val padding: PivotTransform?
  val margin: Margin?
  val visibility: Expression<Visibility?>?
  val opacity: Expression<Double?>?
  val background: Paint?
  val border: Border?
  val borderStyle: Border?
  val shadow: Shadow?
  val frame: Style?
  val outline: Paint?
  val image: Expression<TextAlignment?>?
  val lines: MutableList<ChangeFlag?>?
  val shapes: MutableList<Shape?>?
  val text: Expression<String?>?
  val animations: MutableList<Animation?>?
  val actions: MutableList<FunctionDeclaration?>?
  val links: MutableList<Link?>?
  val children: MutableList<WidgetChild?>?
  val clip: Clip?
  val filters: MutableList<Filter?>?
  val styles: MutableList<Style?>?
  val gradients: MutableList<Gradient?>?
  val fill: DivValue2?
  val effects: MutableList<Action2?>?
}
