// Stand-in for androidx.constraintlayout:constraintlayout-compose (ConstraintLayout, createRefs,
// constrainAs, linkTo). No constraint engine: the children are stacked in a Box, each aligned by
// which of its edges are linked (top + bottom centres vertically, start + end horizontally; a lone
// bottom or end link puts it at that edge; otherwise top / start). What a link points at is not used.
package androidx.constraintlayout.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    Box(modifier) {
        ConstraintLayoutScope(this).content()
    }
}

class ConstraintLayoutScope internal constructor(private val boxScope: BoxScope) {

    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences()

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        val scope = ConstrainScope(ref).apply(constrainBlock)
        val vertical = when {
            scope.top.linked && scope.bottom.linked -> Alignment.CenterVertically
            scope.bottom.linked -> Alignment.Bottom
            else -> Alignment.Top
        }
        val horizontal = when {
            scope.start.linked && scope.end.linked -> Alignment.CenterHorizontally
            scope.end.linked -> Alignment.End
            else -> Alignment.Start
        }
        val modifier = this
        return with(boxScope) { modifier.align(EdgeAlignment(horizontal, vertical)) }
    }
}

private class EdgeAlignment(private val horizontal: Alignment.Horizontal, private val vertical: Alignment.Vertical) : Alignment {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection) =
        IntOffset(
            horizontal.align(size.width, space.width, layoutDirection),
            vertical.align(size.height, space.height),
        )
}

/** As many references as a destructuring declaration takes. */
class ConstrainedLayoutReferences internal constructor() {
    /**
     * Only two references can be destructured here; the library's createRefs gives up to sixteen
     * (component1 to component16).
     */
    operator fun component1() = ConstrainedLayoutReference()
    operator fun component2() = ConstrainedLayoutReference()
}

class ConstrainedLayoutReference internal constructor() {
    val top = HorizontalAnchor(this)
    val bottom = HorizontalAnchor(this)
    val start = VerticalAnchor(this)
    val end = VerticalAnchor(this)
}

class HorizontalAnchor internal constructor(val reference: ConstrainedLayoutReference)

class VerticalAnchor internal constructor(val reference: ConstrainedLayoutReference)

class ConstrainScope internal constructor(val reference: ConstrainedLayoutReference) {
    val parent = ConstrainedLayoutReference()
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
}

class HorizontalAnchorable internal constructor() {
    internal var linked = false
        private set

    /**
     * Only the anchor is taken here; the library's linkTo also takes margin and goneMargin, so a
     * call passing them would not compile against this stub.
     */
    fun linkTo(anchor: HorizontalAnchor) {
        linked = true
    }
}

class VerticalAnchorable internal constructor() {
    internal var linked = false
        private set

    fun linkTo(anchor: VerticalAnchor) {
        linked = true
    }
}
