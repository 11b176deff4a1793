/*
 * Abstract outcome-events service base that keeps the OneSignal API client for subclasses.
 */
package unnamed

import com.onesignal.OneSignalAPIClient as ApiClient
import com.onesignal.outcomes.data.OutcomeEventsService as ApiService

abstract class ClientHolder(val client: ApiClient) : ApiService
