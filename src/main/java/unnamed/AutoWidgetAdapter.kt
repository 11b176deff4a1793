package unnamed

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** The auto widget's horizontal strip: its cars ([AutoItem]) as AutoItemDelegate rows. */
class AutoWidgetAdapter(onWidgetClickListener: WidgetListener, widgetPlace: WidgetPlace) :
    ListDelegationAdapter<List<Any>>(AutoItemDelegate(onWidgetClickListener, widgetPlace))
