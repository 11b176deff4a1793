/*
 * Shows one pick-list of the filter in a bottom sheet. create stores the sheet type's string form
 * in the arguments, and onViewCreated turns it back into a SheetType. That SheetType builds a
 * logic object from the injected controller, and the logic supplies the title, the items and the
 * action taken on a pick. Choosing an item hands its value to the logic and closes the sheet. On
 * tablets, the sheet's peek height is set from a dimension when the dialog is shown.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.fenroria.news.lib.exchange.R
import unnamed.BottomSheetLogic
import unnamed.FilterController
import unnamed.InjectorHolder
import unnamed.SheetAdapter
import unnamed.SheetType
import unnamed.ViewUtils

class ModalBottomSheet : BottomSheetDialogFragment() {
    @Inject
    lateinit var filterController : FilterController

    private var titleView: TextView? = null
    private var closeIcon: ImageView? = null
    private var recyclerView: RecyclerView? = null

    private lateinit var bottomSheetLogic: BottomSheetLogic

    private var adapter: SheetAdapter? = null

    companion object ModalBottomSheetFactory {
        fun create(sheetType: SheetType) = ModalBottomSheet().apply {
            val bundle = Bundle()
            // With the default enum toString, SheetType.CITY is stored as "CITY", and valueOf
            // later turns that back into CITY.
            bundle.putString("list_bottom_sheet_type", sheetType.toString())
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate; filterController is first read in readArguments during
        // onViewCreated, which comes later in the lifecycle.
        activity?.let { InjectorHolder[it]?.inject(this) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (ViewUtils.isTablet(requireContext())) {
            // Only tablets get this listener; phones keep the dialog's default peek height.
            dialog.setOnShowListener { expandBottomSheet(dialog) }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.list_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        adapter = null
        recyclerView?.adapter = null
        recyclerView?.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title)
        closeIcon = view.findViewById(R.id.closeIcon)
        recyclerView = view.findViewById(R.id.listBottomRecyclerView)

        // readArguments must run first, because setupHeader and setupList read bottomSheetLogic, a
        // lateinit that only readArguments sets.
        readArguments()
        setupHeader()
        setupList()
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        val height = resources.getDimensionPixelSize(R.dimen.bottom_sheet_height)
        bottomSheetDialog.behavior.peekHeight = height
    }

    private fun readArguments() {
        val type = arguments?.getString("list_bottom_sheet_type") ?: ""
        if (type.isEmpty()) {
            dismiss()
        }
        // valueOf needs the exact constant name; any other string throws IllegalArgumentException.
        val sheetType = SheetType.valueOf(type)
        this.bottomSheetLogic = sheetType.createLogic(filterController)
    }

    private fun setupList() {
        // A tap passes the row's value to the logic and then closes the sheet, so each opening
        // allows one pick.
        adapter = SheetAdapter { value: Any ->
            bottomSheetLogic.select(value)
            dismiss()
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        adapter?.replaceItems(bottomSheetLogic.items())
    }

    private fun setupHeader() {
        titleView?.text = bottomSheetLogic.title(requireContext())
        closeIcon?.setOnClickListener { v: View? -> onCloseClicked(v) }
    }
}
