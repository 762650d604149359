/*
 * Names the three form fields. Each gives a lowercase text key and a keyboard type, and that type
 * is NORMAL for all three.
 */
package app.resources

enum class FormField: CmsFormModel.Field {
    NAME {
        override fun getText(): String {
            return "name"
        }

        override fun getKeyboardType(): CmsFormModel.KeyboardType {
            return CmsFormModel.KeyboardType.NORMAL
        }

    },
    ADDRESS {
        override fun getText(): String {
            return "address"
        }

        override fun getKeyboardType(): CmsFormModel.KeyboardType {
            return CmsFormModel.KeyboardType.NORMAL
        }

    },
    COMMENTS {
        override fun getText(): String {
            return "comments"
        }

        override fun getKeyboardType(): CmsFormModel.KeyboardType {
            return CmsFormModel.KeyboardType.NORMAL
        }

    };
}
