/*
 * Drives a survey screen: it loads the survey items once, turns each into a render item tagged
 * with its question kind, and keeps the user's answers in maps keyed by question id. Every answer
 * event writes one of those maps and then calls rebuildList. rebuildList walks all loaded
 * questions in load order, attaches the stored answers, and shows a child question only when an
 * answer chosen earlier in that walk lists its id. The rebuilt list and a continue flag go into
 * state. The next-button event sends the list currently in state through the interactor and
 * navigates back whatever the result, while dropdown events open and close a picker by setting or
 * clearing dropdownData.
 */
package com.raldeza.me.ui.screens.survey

import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.interactor.survey.SurveyInteractor
import com.raldeza.me.data.repository.survey.SurveyRepository
import com.raldeza.me.domain.model.survey.SurveyAnswer
import com.raldeza.me.domain.model.survey.SurveyItem
import com.raldeza.me.domain.model.survey.SurveyQuestionType
import com.raldeza.me.extensions.onMain
import com.raldeza.me.ui.screens.survey.model.Question
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Events that arrive before loading finishes rebuild from whatever questions and answersMap hold
 * at that moment, which may still be empty.
 */
class SurveyViewModel @Inject constructor(
    private val surveyRepository: SurveyRepository,
    private val surveyInteractor: SurveyInteractor
) : BaseViewModel<SurveyContract.Event, SurveyContract.State, SurveyContract.Effect>() {

    /**
     * Only the loading coroutine in init uses this handler. An exception thrown there ends loading
     * with the error flag set and is logged; the send coroutine in NextButtonClick is launched
     * without it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        setState { copy(isLoading = false, isError = true) }
        Timber.e(throwable)
    }

    // original list
    private val surveyOriginalList: MutableList<SurveyItem> = mutableListOf()

    // texts
    private val mapOfTextFields: MutableMap<Int, String> = mutableMapOf()

    // single select mutable map question.id to option.id
    private val mapOfSingleSelected = mutableMapOf<Int, Int>()

    // multi select mutable map question.id to option id(s)
    private val mapOfMultiSelected = mutableMapOf<Int, MutableList<Int>>()

    // list of all answers
    private val answersMap = mutableMapOf<Int, SurveyAnswer>()

    // list of all questions to render
    private val questions: MutableMap<Int, SurveyRenderItem> = mutableMapOf()

    // top-level questions only (those without a parent question)
    private val questionsMap: MutableMap<Int, SurveyRenderItem> = Collections.synchronizedMap(mutableMapOf())

    init {
        // Runs once per view model, on the IO dispatcher, and fills the maps that the event
        // handlers later read.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // A failure result clears loading and sets the error flag, and leaves the list and
            // maps unfilled.
            surveyRepository.getSurveyData()
                .onFailure {
                    // handle error
                    setState { copy(isLoading = false, isError = true) }
                }
                .onSuccess { items ->
                    surveyOriginalList.addAll(items)
                    // Only top-level questions go into this first list, so child questions stay
                    // hidden until an answer reveals them in rebuildList.
                    val renderItems = mutableListOf<SurveyRenderItem>()
                    items.forEach { item ->
                        item.answers.forEach {
                            // Answers from every question share one map keyed by answer id, so a
                            // repeated id keeps the answer loaded last.
                            answersMap[it.id] = it
                        }

                        // A null result (the UNKNOWN type) skips the item: it is neither stored in
                        // questions nor rendered.
                        val itemData = mapToQuestionRender(item)

                        itemData?.let { question ->
                            val renderItem = SurveyRenderItem(
                                id = item.id,
                                hint = item.questionText,
                                parentQuestionId = item.parentQuestionId,
                                questionData = question
                            )

                            // Holds every supported item, children included, in load order;
                            // rebuildList walks this map.
                            questions[item.id] = renderItem

                            if (item.parentQuestionId == null) {
                                questionsMap[item.id] = renderItem
                                renderItems.add(renderItem)
                            }
                        }
                    }

                    setState { copy(isLoading = false, surveyItems = renderItems) }
                }
        }
    }

    /**
     * Picks the render shape from the question type. Option-based types carry the item's answers
     * as their choices, the two text types start empty, and UNKNOWN yields null.
     */
    private fun mapToQuestionRender(item: SurveyItem) = when (item.questionType) {
        SurveyQuestionType.TEXT -> {
            Question.Text()
        }

        SurveyQuestionType.RADIO_STYLED -> {
            Question.RadioFlex(item.answers)
        }

        SurveyQuestionType.CHECKBOX_STYLED -> {
            Question.CheckboxFlex(item.answers)
        }

        SurveyQuestionType.CHECKBOX -> {
            Question.CheckboxList(item.answers)
        }

        SurveyQuestionType.RADIO -> {
            Question.RadioSingle(item.answers)
        }

        SurveyQuestionType.AREA -> {
            Question.TextArea()
        }

        SurveyQuestionType.DROPDOWN -> {
            Question.Dropdown(item.answers)
        }

        SurveyQuestionType.UNKNOWN -> {
            null
        }
    }

    /**
     * Loading stays true until the success or failure branch in init, or the exception handler,
     * clears it.
     */
    override fun setInitialState() = SurveyContract.State(isLoading = true)

    /**
     * Each answer event updates one stored selection and rebuilds the whole list; the dropdown
     * click and dismiss events only set or clear dropdownData.
     */
    override fun handleEvents(event: SurveyContract.Event) {
        when (event) {
            is SurveyContract.Event.NextButtonClick -> {
                // showProgressDialog is set before the launch, and both outcomes reset it and navigate
                // back.
                setState { copy(showProgressDialog = true) }
                viewModelScope.launch {
                    // Sends the list as last rebuilt, or the initial top-level list if no answer
                    // has been given yet.
                    val sent = surveyInteractor.sendSurvey(viewState.value.surveyItems)
                    if (sent) {
                        // On success the state change and navigation run inside onMain; the
                        // failure branch does the same two steps without it.
                        onMain {
                            setState { copy(showProgressDialog = false) }
                            setEffect { SurveyContract.Effect.NavigateBack }
                        }
                    } else {
                        // handle error
                        setState { copy(showProgressDialog = false) }
                        setEffect { SurveyContract.Effect.NavigateBack }
                    }
                }
            }

            is SurveyContract.Event.OnSingleRadioSelect -> {
                // A radio answer replaces any earlier choice for the question.
                singleRadioRebuildList(
                    questionId = event.questionId,
                    answerId = event.answerId
                )
            }

            is SurveyContract.Event.OnRadioFlexSelect -> {
                // Flex selections toggle in mapOfMultiSelected, which is the map rebuildList reads
                // for CheckboxFlex and CheckboxList.
                singleRadioFlexRebuildList(
                    questionId = event.questionId,
                    answerId = event.answerId
                )
            }

            is SurveyContract.Event.OnTextChanged -> {
                onTextFieldChanged(
                    questionId = event.questionId,
                    text = event.text
                )
            }

            is SurveyContract.Event.OnDropdownClick -> {
                // Choices come from the loaded items, not from the render list; an unknown
                // question id leaves the state unchanged.
                val answers = surveyOriginalList.firstOrNull { it.id == event.questionId }?.answers
                answers?.let {
                    setState {
                        copy(
                            dropdownData = SurveyContract.DropdownData(
                                questionId = event.questionId,
                                list = it
                            )
                        )
                    }
                }
            }

            is SurveyContract.Event.OnDropdownSelected -> {
                // Dropdown choices share mapOfSingleSelected with radio questions, since each
                // stores one answer id per question.
                setState { copy(dropdownData = null) }
                mapOfSingleSelected[event.questionId] = event.answerId
                rebuildList()
            }

            is SurveyContract.Event.OnDropdownDismiss -> setState { copy(dropdownData = null) }
        }
    }

    private fun onTextFieldChanged(
        questionId: Int,
        text: String
    ) {
        // Every change stores the full text and rebuilds the whole list.
        mapOfTextFields[questionId] = text
        rebuildList()
    }

    /**
     * Stored answers are never removed when a child question becomes hidden, so its earlier answer
     * shows again if the parent answer reveals it once more.
     */
    private fun rebuildList() {
        val renderList = mutableListOf<SurveyRenderItem>()
        // Collects the child ids revealed by answers met so far in this pass. Because the walk
        // follows load order, a child can be revealed only if its parent was loaded before it.
        // Example: question 1 has option 10 listing child 2; after choosing 10, the pass adds 2
        // here while handling question 1, then renders question 2, and choosing option 11, which
        // lists no children, leaves question 2 out.
        val tempSubQuestionsForRenderSet = mutableSetOf<Int>()

        questions.values.forEach { item ->
            when (item.questionData) {
                is Question.CheckboxFlex -> {
                    item.checkIfNotSubQuestion(tempSubQuestionsForRenderSet) {
                        val answers = mapOfMultiSelected[item.id]
                        // No entry, or an empty list after all options were toggled off, renders
                        // the question without selections and reveals no children.
                        if (answers.isNullOrEmpty()) {
                            renderList.add(item)
                        } else {
                            val selectedAnswers: MutableList<SurveyAnswer> = mutableListOf()
                            // Each selected answer reveals its own children; ids missing from
                            // answersMap are dropped.
                            answers.forEach { answerId ->
                                val answer: SurveyAnswer? = answersMap[answerId]
                                answer?.subQuestionIds?.let { tempSubQuestionsForRenderSet.addAll(it) }
                                answer?.let { selectedAnswers.add(it) }
                            }
                            renderList.add(
                                item.copy(
                                    questionData = (item.questionData as Question.CheckboxFlex).copy(
                                        selected = selectedAnswers
                                    )
                                )
                            )
                        }
                    }
                }

                is Question.CheckboxList -> {
                    // Same handling as CheckboxFlex, for the list style.
                    item.checkIfNotSubQuestion(tempSubQuestionsForRenderSet) {
                        val answers = mapOfMultiSelected[item.id]
                        if (answers.isNullOrEmpty()) {
                            renderList.add(item)
                        } else {
                            val selectedAnswers: MutableList<SurveyAnswer> = mutableListOf()
                            answers.forEach { answerId ->
                                val answer = answersMap[answerId]
                                answer?.subQuestionIds?.let { tempSubQuestionsForRenderSet.addAll(it) }
                                answer?.let { selectedAnswers.add(it) }
                            }
                            renderList.add(
                                item.copy(
                                    questionData = (item.questionData as Question.CheckboxList).copy(
                                        selected = selectedAnswers
                                    )
                                )
                            )
                        }
                    }
                }

                is Question.Dropdown -> {
                    item.checkIfNotSubQuestion(tempSubQuestionsForRenderSet) {
                        val chosenOption = mapOfSingleSelected[item.id]
                        // The chosen id is looked up in the survey-wide answersMap rather than in
                        // this question's options; a missing id still renders the question, with
                        // selected set to null.
                        if (chosenOption != null) {
                            val selectedAnswer = answersMap[chosenOption]
                            selectedAnswer?.subQuestionIds?.let { tempSubQuestionsForRenderSet.addAll(it) }
                            renderList.add(
                                item.copy(
                                    questionData = (item.questionData as Question.Dropdown).copy(
                                        selected = selectedAnswer
                                    )
                                )
                            )
                        } else {
                            renderList.add(item)
                        }
                    }
                }

                is Question.RadioFlex -> {
                    item.checkIfNotSubQuestion(tempSubQuestionsForRenderSet) {
                        val option = mapOfSingleSelected[item.id]
                        if (option != null) {
                            val oldData = (item.questionData as Question.RadioFlex)
                            // The stored id is matched only against this question's own options;
                            // if none matches, nothing is added, and the question is absent from
                            // the list for this pass.
                            val selectedAnswer = oldData.items.firstOrNull { it.id == option }
                            selectedAnswer?.let {
                                if (it.subQuestionIds.isNotEmpty()) {
                                    tempSubQuestionsForRenderSet.addAll(it.subQuestionIds)
                                }
                                renderList.add(
                                    item.copy(
                                        questionData = (item.questionData as Question.RadioFlex).copy(
                                            selected = selectedAnswer
                                        )
                                    )
                                )
                            }
                        } else {
                            renderList.add(item)
                        }
                    }
                }

                is Question.RadioSingle -> {
                    // Same rules as RadioFlex: a stored id that matches no option leaves the
                    // question out.
                    item.checkIfNotSubQuestion(tempSubQuestionsForRenderSet) {
                        val option = mapOfSingleSelected[item.id]
                        if (option != null) {
                            val oldData = (item.questionData as Question.RadioSingle)
                            val selectedAnswer = oldData.items.firstOrNull { it.id == option }
                            selectedAnswer?.let {
                                if (it.subQuestionIds.isNotEmpty()) {
                                    tempSubQuestionsForRenderSet.addAll(it.subQuestionIds)
                                }
                                renderList.add(
                                    item.copy(
                                        questionData = (item.questionData as Question.RadioSingle).copy(
                                            selected = selectedAnswer
                                        )
                                    )
                                )
                            }
                        } else {
                            renderList.add(item)
                        }
                    }
                }

                is Question.Text -> {
                    item.checkIfNotSubQuestion(tempSubQuestionsForRenderSet) {
                        // Text stays null until the user types, and the Text copy receives it as
                        // it is.
                        val text = mapOfTextFields[item.id]
                        renderList.add(
                            item.copy(
                                questionData = (item.questionData as Question.Text).copy(
                                    text = text
                                )
                            )
                        )
                    }
                }

                is Question.TextArea -> {
                    item.checkIfNotSubQuestion(tempSubQuestionsForRenderSet) {
                        val text = mapOfTextFields[item.id]
                        renderList.add(
                            item.copy(
                                questionData = (item.questionData as Question.TextArea).copy(
                                    text = text
                                )
                            )
                        )
                    }
                }
            }
        }

        // The continue button is enabled only when every rendered item reports isFilled; hidden
        // child questions are not checked, and an empty list enables it.
        val hasUnselected = renderList.any { !it.questionData.isFilled() }
        setState { copy(surveyItems = renderList, isContinueButtonEnabled = !hasUnselected) }
    }

    /**
     * Runs the block for top-level items and for child items whose id an earlier answer in the
     * same pass revealed; any other item is left out of the list.
     */
    private fun SurveyRenderItem.checkIfNotSubQuestion(
        tempSubQuestionsForRenderSet: Set<Int>,
        function: () -> Unit
    ) {
        if (parentQuestionId == null || tempSubQuestionsForRenderSet.contains(id)) {
            function.invoke()
        }
    }

    /**
     * rebuild list for flex type question
     */
    private fun singleRadioFlexRebuildList(questionId: Int, answerId: Int) {
        // Toggles the answer. Example for question 5: picking 7 gives [7], picking 8 gives [7, 8],
        // and picking 7 again gives [8].
        val answers = mapOfMultiSelected[questionId]
        if (answers == null) {
            mapOfMultiSelected[questionId] = mutableListOf(answerId)
        } else if (answers.contains(answerId)) {
            answers.remove(answerId)
        } else {
            answers.add(answerId)
        }

        rebuildList()
    }

    private fun singleRadioRebuildList(questionId: Int, answerId: Int) {
        // Overwrites the previous choice, so on rebuild the revealed children switch to those of
        // the new answer.
        mapOfSingleSelected[questionId] = answerId
        rebuildList()
    }
}
