/*
 * A marker interface that extends Moxy's MvpView and declares no members of its own.
 */
package unnamed

import moxy.MvpView as ViewStateBase

interface ViewStateMarker : ViewStateBase
