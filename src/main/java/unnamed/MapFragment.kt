/*
 * Shows a list of offers as markers on a Google map and tracks which one the user has focused. The
 * offers and an optional focus index come from the arguments built by newInstance, and saved state
 * can override the focus and supply a camera position. When getMapAsync delivers the map,
 * onMapReady rebuilds the markers, attaches the listeners and places the camera at the saved
 * position, the focused marker or the bounds of all markers. Each marker's snippet holds its
 * offer's index in offers, which links marker clicks and the info window back to offer data.
 * onDestroyView detaches every listener and drops the map reference.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.text.DecimalFormat

import javax.inject.Inject

import ru.fenroria.news.lib.exchange.R
import ru.fenroria.news.lib.exchange.domain.entity.Offer

class MapFragment : BaseFragment(), ToolbarHost, BackNavigable,
        GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, OnMapReadyCallback {

    /**
     * Used only for back navigation: both the back button and the toolbar Up arrow call
     * router.exit().
     */
    @Inject
    lateinit var router: Router

    /**
     * Set only from saved state, then consumed once by applyPendingCamera and cleared, so later
     * camera placement falls back to focus or bounds.
     */
    private var cameraPosition: CameraPosition? = null
    private var offers: List<Offer> = ArrayList()
    /**
     * Index into offers, not into markers, with -1 meaning no focus; marker clicks set it, while
     * map clicks and animation end reset it.
     */
    private var focusIndex: Int = -1
    /**
     * Non-null only between onMapReady and onDestroyView, so the map?. calls elsewhere do nothing
     * outside that window.
     */
    private var map: GoogleMap? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null
    private var animationListener: AnimationListener? = null
    /**
     * Holds only offers with usable coordinates, so a marker's position in this list can differ
     * from its offer index; lookups go through the snippet instead.
     */
    private var markers: ArrayList<Marker> = ArrayList()
    /**
     * Built once here at marker_size pixels; createMarkerOptions requires it to be non-null.
     */
    private var markerIcon: Bitmap? = null

    override fun getLayoutRes(): Int = R.layout.fragment_map

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so router is set before any later lifecycle
        // callback can use it.
        activity?.let { InjectorHolder[it]?.inject(this) }
        super.onCreate(savedInstanceState)
        offers = arguments?.getParcelableArrayList(OFFERS_KEY) ?: ArrayList()
        // Saved state replaces the focus from the arguments: arguments with focus 2 but a saved
        // focus of 5 leave focusIndex at 5, and a saved bundle without the key gives -1.
        focusIndex = arguments?.getInt(FOCUS_KEY, -1) ?: -1
        if (savedInstanceState != null) {
            focusIndex = savedInstanceState.getInt(FOCUS_KEY, -1)
            cameraPosition = savedInstanceState.getParcelable(CAMERA_POSITION_KEY)
        }

        infoWindowAdapter = InfoWindowAdapter()
        animationListener = AnimationListener()
        markers = ArrayList()
        val marker = ContextCompat.getDrawable(requireContext(), R.drawable.marker)!!
        markerIcon = marker.toBitmap(
            resources.getDimensionPixelSize(R.dimen.marker_size)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)!!
        toolbar.title = getString(R.string.map)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mapFragmentId = R.id.map
        // After recreation the child SupportMapFragment already sits in the R.id.map container, so
        // it is reused instead of a second one being added; getMapAsync then calls onMapReady.
        val mapFragment = childFragmentManager.findFragmentById(mapFragmentId) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().apply {
                this@MapFragment.childFragmentManager.beginTransaction().replace(mapFragmentId, this).commit()
            }

        mapFragment.getMapAsync(this)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        addMarkers()
        if (PermissionUtils.hasLocationPermission(activity)) {
            map?.isMyLocationEnabled = true
        } else {
            PermissionUtils.requestLocationPermission(this, LOCATION_PERMISSION_REQUEST_CODE, false)
        }
        map?.setInfoWindowAdapter(infoWindowAdapter)
        map?.uiSettings?.isZoomControlsEnabled = true
        map?.setOnInfoWindowClickListener(this)
        map?.setOnMarkerClickListener(this)
        map?.setOnMapClickListener(this)
        applyPendingCamera()
    }

    override fun onDestroyView() {
        // Clearing the listeners stops the map from calling back into this fragment after its view
        // is gone.
        map?.run {
            setInfoWindowAdapter(null)
            setOnInfoWindowClickListener(null)
            setOnMarkerClickListener(null)
            setOnMapClickListener(null)
        }
        map = null
        super.onDestroyView()
    }

    override fun onInfoWindowClick(marker: Marker) {
    }

    override fun onBackPressed(): Boolean {
        router.exit()
        // Always reports the back press as handled, so the caller does no default back handling.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the Up arrow turned on in setupToolbar.
        if (item.itemId == android.R.id.home)
            return onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            return
        }
        // Only the first result is checked, since a single location permission is requested.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            map?.isMyLocationEnabled = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)
            outState.putInt(FOCUS_KEY, focusIndex)
            // Inside run the name resolves to the map's live camera position; with no map the key
            // is not written and onCreate later reads null.
            map?.run {
                val cameraPosition = cameraPosition
                outState.putParcelable(CAMERA_POSITION_KEY, cameraPosition)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Null both when nothing is focused and when no marker has the focused index, for example when
     * that offer was skipped for invalid coordinates.
     */
    private val focusedMarker get() = if (focusIndex != -1) findMarkerByIndex(focusIndex) else null

    private fun findMarkerByIndex(index: Int): Marker? =
            markers.find { getMarkerIndex(it) == index }

    /**
     * Parses the snippet written by createMarkerOptions; a snippet that is not a number throws
     * NumberFormatException.
     */
    private fun getMarkerIndex(marker: Marker): Int =
            Integer.valueOf(marker.snippet)

    private fun isTinyBounds(bounds: LatLngBounds): Boolean {
        // Spans under 0.02 degrees on both axes count as tiny: markers at latitudes 55.750 and
        // 55.760 differ by 0.01 and, if longitudes are just as close, get a fixed zoom of 11 on
        // the center instead of a bounds fit. A single marker has zero span and always counts as
        // tiny.
        val epsilon = 0.02f
        return Math.abs(bounds.southwest.latitude - bounds.northeast.latitude) < epsilon &&
                Math.abs(bounds.southwest.longitude - bounds.northeast.longitude) < epsilon
    }

    private fun applyPendingCamera() {
        // A saved camera wins over focus and bounds; with neither a saved camera nor any marker,
        // the camera is left where it is.
        when {
            cameraPosition != null -> {
                cameraPosition?.let { moveToCameraPosition(it) }
                cameraPosition = null
            }
            markers.isNotEmpty() -> moveToFocusedOrBounds()
        }
    }

    private fun moveToCameraPosition(pos: CameraPosition) {
        map?.moveCamera(CameraUpdateFactory.newCameraPosition(pos))
        val marker = focusedMarker
        marker?.showInfoWindow()
    }

    private fun moveToFocusedOrBounds() {
        val marker = focusedMarker
        if (marker != null) {
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 11f))
            marker.showInfoWindow()
        } else {
            // Safe to build here only because applyPendingCamera calls this when markers is not
            // empty; LatLngBounds.Builder.build throws with no points.
            val bounds = buildBounds()
            if (isTinyBounds(bounds)) {
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, 11f))
            } else {
                try {
                    // Fits all markers with 60 pixels of padding on each side.
                    map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60))
                } catch (ignored: IllegalStateException) {
                    // the map has no size yet, so retry once it has loaded
                    map?.setOnMapLoadedCallback {
                        map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60))
                    }
                }
            }
        }
    }

    /**
     * The snippet stores the offer's index i in offers, which getMarkerIndex reads back; anchor
     * 0.5, 0.5 centers the icon on the coordinates.
     */
    private fun createMarkerOptions(offer: Offer, index: Int) =
            MarkerOptions()
                    .position(LatLng(offer.bank.coordinates.latitude, offer.bank.coordinates.longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(markerIcon!!))
                    .anchor(0.5f, 0.5f)
                    .title(offer.bank.name)
                    .snippet(index.toString())

    private fun addMarkers() {
        // Both the map and the list are cleared first, so a rebuild does not leave duplicate
        // markers.
        map?.clear()
        markers.clear()
        // Skipped offers keep their index: for offers A at (0, 0) and B valid, only one marker is
        // added and its snippet is "1".
        offers.forEachIndexed { i, offer ->
            if (hasValidCoordinates(offer)) {
                val marker = map!!.addMarker(createMarkerOptions(offer, i))!!
                markers.add(marker)
            }
        }
    }

    private fun animateToPosition(latLng: LatLng) {
        // The position goes to a screen point and back through the current projection, then the
        // camera pans there over 400 ms; newLatLng keeps the current zoom.
        val projection = map?.projection
        val point = projection?.toScreenLocation(latLng)
        val latlng2 = point?.let { projection.fromScreenLocation(it) }

        map?.animateCamera(CameraUpdateFactory.newLatLng(latlng2!!), 400, null)
    }

    private fun hasValidCoordinates(offer: Offer): Boolean {
        // Exactly 0.0 on either axis counts as missing coordinates.
        return offer.bank.coordinates.longitude != 0.0 && offer.bank.coordinates.latitude != 0.0
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Clicking another marker moves the info window to it, while clicking the focused marker
        // reopens its window if it was closed.
        val oldFocused = focusedMarker
        if (oldFocused != null) {
            if (oldFocused != marker) {
                oldFocused.hideInfoWindow()
                marker.showInfoWindow()
            } else if (!oldFocused.isInfoWindowShown) {
                oldFocused.showInfoWindow()
            }
        } else {
            marker.showInfoWindow()
        }
        focusIndex = getMarkerIndex(marker)
        val latlang = marker.position
        animateToPosition(latlang)
        // Returning true consumes the click, so the map's own default marker handling does not run
        // and the pan above is the only camera move.
        return true
    }

    override fun onMapClick(latLng: LatLng) {
        focusIndex = -1
    }

    private fun buildBounds(): LatLngBounds {
        val boundsBuilder = LatLngBounds.Builder()
        markers.forEach { boundsBuilder.include(it.position) }
        return boundsBuilder.build()
    }

    /**
     * Input for newInstance; focusIndex is an index into offers.
     */
    class MapArgs(val offers: ArrayList<Offer>, val focusIndex: Int)

    @SuppressLint("InflateParams")
    inner class InfoWindowAdapter : GoogleMap.InfoWindowAdapter {

        private val inflater = LayoutInflater.from(activity)
        private val view: View = inflater.inflate(R.layout.view_balloon, null)
        /**
         * Fills the balloon when a snippet index of -1 is read.
         */
        private val defaultOffer: Offer = Offer.create()
        private val priceFormat = DecimalFormat("0.00")

        override fun getInfoContents(marker: Marker): View? {
            return null
        }

        override fun getInfoWindow(marker: Marker): View {
            val offer: Offer
            val index = getMarkerIndex(marker)
            if (index == -1) {
                offer = defaultOffer
                view.tag = null
            } else {
                // The snippet holds the index in offers, so this reads the same offer the marker
                // was built from.
                offer = offers[index]
                view.tag = index
            }
            view.findViewById<TextView>(R.id.title)!!.text = offer.bank.name
            val desc = formatDescription(offer)
            view.findViewById<TextView>(R.id.description)!!.text = desc
            view.findViewById<TextView>(R.id.currencyCode)!!.text = offer.currency
            // Prices show two decimal places with the default locale's separator, so 75.5 becomes
            // 75.50.
            view.findViewById<TextView>(R.id.buyPrice)!!.text = priceFormat.format(offer.buyPrice)
            view.findViewById<TextView>(R.id.sellPrice)!!.text = priceFormat.format(offer.sellPrice)
            // Tints the balloon background with background_light, with SRC_IN keeping the
            // background's shape.
            view.background.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.background_light),
                PorterDuff.Mode.SRC_IN
            )
            return view
        }

        private fun formatDescription(offer: Offer): String {
            val phones = offer.bank.phones.joinToString(", ")
            // Street, the literal prefix and house go on the first line and comma-joined phones on
            // the second; phones ["1", "2"] give "1, 2".
            return "${offer.bank.street} д.${offer.bank.house}\n$phones"
        }
    }

    companion object {

        fun newInstance(mapArgs: MapArgs): Fragment {
            val args = Bundle()
            // Empty offers store no keys, and a focus outside 0 until size is dropped: with 3
            // offers, focusIndex 3 is not stored, so onCreate gets -1.
            if (mapArgs.offers.isNotEmpty()) {
                args.putParcelableArrayList(OFFERS_KEY, mapArgs.offers)
                if (mapArgs.focusIndex >= 0 && mapArgs.focusIndex < mapArgs.offers.size) {
                    args.putInt(FOCUS_KEY, mapArgs.focusIndex)
                }
            }
            val fragment: Fragment = MapFragment()
            fragment.arguments = args
            return fragment
        }

        private const val OFFERS_KEY = "offers"
        /**
         * Shared by the arguments and saved state, so either one can supply the focus in onCreate.
         */
        private const val FOCUS_KEY = "focus"
        /**
         * Matched in onRequestPermissionsResult to pick out this fragment's location request.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 2
        private const val CAMERA_POSITION_KEY = "cameraPosition"
    }

    private inner class AnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            // When the animation ends, focus is cleared and every marker is rebuilt.
            focusIndex = -1
            addMarkers()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }
}
