package app.resources

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import javax.inject.Inject

/**
 * One kind of protection of the home (malicious hosts, dangerous websites, hackers...): its title,
 * and what it does below.
 */
class InternetSecurityCategoryView(context: Context) : LinearLayout(context), Bindable {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val title = TextView(context)
    private val subtitle = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        (ComponentContainer.get<Any>() as HomeGatewayComponent).inject(this)
    }

    override fun bind(data: Any?) {
        val category = data as? Category ?: return
        title.text = mLanguageService.t(category.titleRes)
        subtitle.text = mLanguageService.t(category.subtitleRes)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }

    /**
     * A kind of protection by the texts that name and explain it.
     */
    class Category(val titleRes: Int, val subtitleRes: Int)
}
