/*
 * Holds the context it was created with and has no other members.
 */
package app.resources

import android.content.Context

class MiPushRepository(internal val context: Context)
