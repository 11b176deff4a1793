package unnamed

/** A DivKit view that draws its div's border (DivKit: com.yandex.div.core.view2.divs.widgets.DivBorderSupports); only named. */
interface DivBorderView
