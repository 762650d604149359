/*
 * Adds no members and only joins ContextNavigator with BaseCmdFactory.
 */
package app.resources

import android.content.Context

class EmbeddedFormView(context: Context) : ContextNavigator(context), BaseCmdFactory {
}
