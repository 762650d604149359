/*
 * Collects the name, e-mail and contact number in three text fields, with the number prefilled
 * from the msisdn passed in. Continue is enabled as soon as the card loads. The fields are checked
 * only when the host calls expand, through onContinue, which marks each failing field and returns
 * false.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.personaldetail

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText
import app.resources.ProfileDetails
import app.resources.R
import com.meldalio.oneapp.cmd.contractprolongation.components.CardFrame

/**
 * The personal and contact details card: full name, e-mail and contact number, all required. Its
 * result is the contact (ProfileDetails); a missing field or an invalid e-mail is shown on its field
 * and the flow does not go on.
 */
class PersonalDetailView(context: Context, val serviceFilter: String?, val msisdn: String?)
    : CardFrame(context, context.getString(R.string.cmd_personal_title)) {

    private var cartsId: String? = null
    val nameInput = EditText(context).apply { setHint(R.string.cmd_full_name) }
    val emailInput = EditText(context).apply { setHint(R.string.cmd_email) }
    /**
     * A null msisdn leaves the field empty.
     */
    val numberInput = EditText(context).apply { setHint(R.string.cmd_contact_number); setText(msisdn) }

    init {
        content.addView(nameInput)
        content.addView(emailInput)
        content.addView(numberInput)
    }

    fun setCartsId(cartsId: String?) {
        this.cartsId = cartsId
    }

    /**
     * Built fresh from the trimmed fields on every read, so it is never null, even while the
     * fields are blank.
     */
    override val selectedValue: Any?
        get() = ProfileDetails(nameInput.text.toString().trim(), emailInput.text.toString().trim(),
                numberInput.text.toString().trim())

    override fun summary(): String? = nameInput.text.toString()

    override fun onContinue(): Boolean {
        var valid = true
        for (input in listOf(nameInput, emailInput, numberInput)) {
            // Old errors are cleared first, so a field fixed since the last try loses its message.
            input.error = null
            if (TextUtils.isEmpty(input.text.toString().trim())) {
                input.error = context.getString(R.string.cmd_required)
                valid = false
            }
        }
        // The e-mail format is checked only once all three fields are filled, so an empty form
        // shows just the required errors. For example, "a@b" passes the required check and then
        // fails here, because the pattern needs a dotted domain.
        if (valid && !Patterns.EMAIL_ADDRESS.matcher(emailInput.text.toString().trim()).matches()) {
            emailInput.error = context.getString(R.string.cmd_invalid_email)
            valid = false
        }
        return valid
    }

    override fun load() {
        // Unlike CardFrame's load, this enables continue up front, because selectedValue is never
        // null and the checks wait for onContinue.
        notifyContinueEnabled(true)
    }
}
