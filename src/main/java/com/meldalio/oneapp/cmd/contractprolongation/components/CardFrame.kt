package com.meldalio.oneapp.cmd.contractprolongation.components

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.BaseCmdCardView
import app.resources.LifecycleEvent
import io.reactivex.Observable
import app.resources.R

/**
 * The frame the buy-contract cards share: a title, the Change action (the card's edit, which
 * BaseCmdCardView hands to the host), the card's content while it is the current step and a one-line
 * summary once it is completed. The host's continue on the card's step calls expand(), which asks the
 * card to validate (onContinue) and reports the result to the card's continue listener.
 */
abstract class CardFrame(context: Context, title: String) : BaseCmdCardView(context) {

    private val titleView = TextView(context).apply { text = title }
    private val changeView = TextView(context).apply { setText(R.string.cmd_change) }
    private val summaryView = TextView(context)
    protected val content = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(changeView)
        addView(content)
        addView(summaryView)
        bindClickListener()
        activate()
    }

    /** The host screen's lifecycle: the card ends with it. */
    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        lifecycle.filter { it == LifecycleEvent.DESTROY }.firstElement().subscribe { onDestroy() }
    }

    override val actionView: TextView
        get() = changeView

    override val cardOffset: Int
        get() = titleView.measuredHeight

    /** The line that stands for the card's choice once the card is completed. */
    protected abstract fun summary(): String?

    /** Validates the card's input on continue; true lets the flow go on. */
    protected open fun onContinue(): Boolean = selectedValue != null

    override fun getResult(): Any? = selectedValue

    override fun load() {
        notifyContinueEnabled(selectedValue != null)
    }

    override fun activate() {
        content.visibility = View.VISIBLE
        summaryView.visibility = View.GONE
        changeView.visibility = View.GONE
    }

    override fun show() = activate()

    override fun refresh() {
        summaryView.text = summary()
        content.visibility = View.GONE
        summaryView.visibility = View.VISIBLE
        setChangeable(true)
    }

    override fun complete() = refresh()

    override fun reload() = load()

    override fun showContinue() {
        notifyContinueEnabled(true)
    }

    override fun expand() {
        notifyActionSuccess(onContinue())
    }
}
