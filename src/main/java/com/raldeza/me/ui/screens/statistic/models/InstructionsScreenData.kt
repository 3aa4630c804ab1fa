/*
 * Builds the fixed content of an instructions screen as an ordered list of steps. Each call to
 * generateInstructionsScreenData creates a fresh InstructionsScreenData holding thirteen
 * InstructionsItem entries. Their section labels, string resources and drawables are all fixed at
 * compile time, and the list keeps them in the order they are written.
 */
package com.raldeza.me.ui.screens.statistic.models

import com.raldeza.me.R

/**
 * A wrapper type so that the screen takes a single value; the order of instructionsList is the
 * order of the steps.
 */
data class InstructionsScreenData(
    val instructionsList: List<InstructionsItem>
)

/**
 * Only step 1 has no image, so its image stays at the default null; every later step pairs a
 * string with a matching drawable. Sub-steps such as 4.1 through 4.4 are flat entries placed after
 * their parent rather than nested, so any hierarchy comes only from the section text.
 */
fun generateInstructionsScreenData() = InstructionsScreenData(
    instructionsList = listOf(
        InstructionsItem(
            section = "1.",
            description = R.string.TikTokInstructionsScreen_1
        ),
        InstructionsItem(
            section = "2.",
            description = R.string.TikTokInstructionsScreen_2,
            image = R.drawable.img_tik_tok_instructions2
        ),
        InstructionsItem(
            section = "3.",
            description = R.string.TikTokInstructionsScreen_3,
            image = R.drawable.img_tik_tok_instructions3
        ),
        InstructionsItem(
            section = "4.",
            description = R.string.TikTokInstructionsScreen_4,
            image = R.drawable.img_tik_tok_instructions4
        ),
        InstructionsItem(
            section = "4.1.",
            description = R.string.TikTokInstructionsScreen_4_1,
            image = R.drawable.img_tik_tok_instructions41
        ),
        InstructionsItem(
            section = "4.2.",
            description = R.string.TikTokInstructionsScreen_4_2,
            image = R.drawable.img_tik_tok_instructions42
        ),
        InstructionsItem(
            section = "4.3.",
            description = R.string.TikTokInstructionsScreen_4_3,
            image = R.drawable.img_tik_tok_instructions43
        ),
        InstructionsItem(
            section = "4.4.",
            description = R.string.TikTokInstructionsScreen_4_4,
            image = R.drawable.img_tik_tok_instructions44
        ),
        InstructionsItem(
            section = "5.",
            description = R.string.TikTokInstructionsScreen_5,
            image = R.drawable.img_tik_tok_instructions5
        ),
        InstructionsItem(
            section = "5.1.",
            description = R.string.TikTokInstructionsScreen_5_1,
            image = R.drawable.img_tik_tok_instructions51
        ),
        InstructionsItem(
            section = "5.2.",
            description = R.string.TikTokInstructionsScreen_5_2,
            image = R.drawable.img_tik_tok_instructions52
        ),
        InstructionsItem(
            section = "5.3.",
            description = R.string.TikTokInstructionsScreen_5_3,
            image = R.drawable.img_tik_tok_instructions53
        ),
        InstructionsItem(
            section = "5.4.",
            description = R.string.TikTokInstructionsScreen_5_4,
            image = R.drawable.img_tik_tok_instructions54
        )
    )
)
