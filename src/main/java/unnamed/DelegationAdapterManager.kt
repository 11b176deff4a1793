package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/** The endless list's name for the adapter's delegates manager. */
val <T, L> DelegationAdapter<T, L>.delegationManager: AdapterDelegatesManager<List<T>>
    get() = delegationAdapter()
