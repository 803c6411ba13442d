// Stand-in for RoundedImageView (the library is not served here): an image view usable from layout
// XML. Nothing here sets a corner radius, so it draws as a plain image view.
package com.rishabhharit.roundedimageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
