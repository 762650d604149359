/*
 * Routes the additional-info screen by returning the fragment that
 * AuthBuilder.provideAdditionalScreen builds for the given username.
 */
package app.resources

import android.content.Context
import androidx.fragment.app.Fragment

class AdditionalInfoRouterImpl(private val context: Context, private val authBuilder: AuthBuilder) : BaseRouter(context), AdditionalInfoContract.AdditionalInfoRouter {

    override fun getAdditionalFragment(username: String?): Fragment {
        return AuthBuilder.provideAdditionalScreen(username)

    }

}
