/*
 * Runs a quiz screen for the notification id passed through createIntent, drawing its UI with
 * Compose inside a view-binding layout. onCreate sets Compose content that observes
 * QuizRunViewModel.state, then loads the quiz, listens for one-shot events and installs back
 * handling. State flows one way: the view model publishes QuizState, the Compose tree renders it,
 * and every user action goes back as an Action through viewModel.reduceState. Header colors
 * carried in the state restyle the toolbar and status bar, and the quiz title becomes the toolbar
 * title once the quiz is present.
 */
package com.melrinia.mobile.vestochka.view.quiz

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.WindowInsetsControllerCompat
import appearance.SystemBarsHelper
import appearance.ThemeProvider
import base.BindingActivity
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.databinding.ActivityRunQuizBinding
import com.melrinia.mobile.vestochka.view.quiz.action.Action
import event.QuizEvent
import extensions.showToast
import factory.ViewModelFactory
import quizstate.QuizState
import quizstate.answerFor
import quizstate.toHeader
import quizstate.toWidgetModel
import quizui.QuestionSingleChoiceWidget
import quizui.QuizNavigation
import quizui.QuizResult
import theme.AppTheme
import viewmodel.QuizRunViewModel

@SuppressLint("CheckResult")
internal class QuizRunActivity : BindingActivity<ActivityRunQuizBinding>(
    ActivityRunQuizBinding::inflate
) {

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate builds the
     * view model lazily with this factory and onCreate reads it right away.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: QuizRunViewModel by viewModels { viewModelFactory }

    /**
     * Переопределенный метод, вызываемый при создании Activity.
     *
     * <p>Метод настраивает UI Activity, меню, наблюдатели и обработчики событий,
     * а также запускает загрузку теста по переданному идентификатору уведомления.</p>
     *
     * @param savedInstanceState сохраненный экземпляр состояния Activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.composeView.setContent {
            // The non-null assertion requires state to already hold a value when composition first
            // runs, since observeAsState starts from the LiveData's current value.
            val state = viewModel.state.observeAsState().value!!
            val reducer = remember { viewModel::reduceState }

            // Keyed on headerColors, so the colors are applied again only when they change; null
            // colors are skipped.
            LaunchedEffect(state.headerColors) {
                state.headerColors?.let { applyHeaderColors(it) }
            }

            AppTheme(state.headerColors) {
                // Nothing is drawn inside the theme until the quiz has loaded.
                val quiz = state.quiz ?: return@AppTheme
                // Keyed on Unit, so the title is set once, when this branch first composes with a
                // quiz.
                LaunchedEffect(Unit) {
                    setToolbarTitle(quiz.toHeader().title)
                }
                if (state.isCompleted) {
                    QuizResult(reducer)
                } else {
                    QuizScreen(
                        state = state,
                        reducer = reducer
                    )
                }
            }
        }

        // -1 is the default that marks a missing extra, so an intent without the id throws here.
        // An intent created with id -1 throws too.
        val id = intent.getLongExtra(NOTIFICATION_ID, -1L)
            .takeIf { it != -1L }
            ?: throw IllegalStateException("Не передан идентификатор уведомления")

        viewModel.loadQuiz(id)

        // Tied to the activity lifecycle. ShowMessage shows a toast and Close finishes the screen.
        viewModel.events.observe(this) { event ->
            when (event) {
                is QuizEvent.ShowMessage -> showToast(event.message)
                is QuizEvent.Close -> finish()
            }
        }

        // На первом вопросе или после завершения теста "Назад" закрывает экран,
        // иначе возвращает к предыдущему вопросу
        onBackPressedDispatcher.addCallback(this) {
            // Trace: if completed, the screen closes. On page 2, Previous moves to page 1. On page
            // 0, the screen closes.
            val state = viewModel.state.value!!
            if (state.isCompleted) {
                // The callback removes itself before re-dispatching; otherwise onBackPressed would
                // call this same callback again instead of the default behaviour.
                remove()
                onBackPressedDispatcher.onBackPressed()
                return@addCallback
            }

            when {
                viewModel.state.value!!.page > 0 -> viewModel.reduceState(
                    Action.Previous
                )
                else -> {
                    remove()
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * Переопределенный метод, вызываемый при выборе элемента в меню.
     *
     * <p>Метод обрабатывает нажатие на кнопку "Назад" в ActionBar,
     * закрывая Activity.</p>
     *
     * @param item выбранный элемент меню
     * @return true, если событие обработано
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button closes the screen from any page, unlike system back.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Экран прохождения теста: вопросы в пейджере и нижняя панель навигации
     *
     * @param state Состояние экрана теста
     * @param reducer Функция-редьюсер для обработки действий
     */
    @Composable
    fun QuizScreen(
        state: QuizState,
        reducer: (Action) -> Unit,
    ) {
        // Remembered without a key, so it keeps the quiz seen on first composition; the page count
        // and questions come from this value.
        val quiz = remember { state.quiz!! }
        val page = state.page
        Column {
            // Starting at state.page means a recreated screen opens on the current question rather
            // than the first.
            val pagerState = rememberPagerState(
                initialPage = page,
                pageCount = { quiz.questions.size }
            )

            // User swiping is disabled, so pages change only when an action updates state.page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = false,
            ) { pageIndex ->
                val answers = state.answers
                val question by rememberUpdatedState(quiz.questions[pageIndex])
                // Feedback is looked up by question id, so each page shows only its own message,
                // or none if absent.
                val feedback by rememberUpdatedState(state.feedback[question.id])
                QuestionSingleChoiceWidget(
                    question.toWidgetModel(),
                    answers.answerFor(question),
                    feedback?.message,
                    { newAnswer -> reducer(Action.AnswerChanged(question.id, newAnswer)) },
                )
            }

            // Any change to state.page, whether from navigation buttons or back handling, animates
            // the pager to that page.
            LaunchedEffect(page) {
                pagerState.animateScrollToPage(page)
            }

            // Navigation gets the current page, the question count and state.canProceed(quiz), and
            // maps its three callbacks to Previous, Next and Finish.
            QuizNavigation(
                state.page,
                quiz.questions.size,
                state.canProceed(quiz),
                { reducer(Action.Previous) },
                { reducer(Action.Next) },
                { reducer(Action.Finish) },
            )
        }
    }

    /**
     * Применяет цвета заголовка к Toolbar и окну
     *
     * @param theme Цвета заголовка
     */
    private fun applyHeaderColors(theme: ThemeProvider.HeaderColors) {
        // Dark header colors select the dark overlay, otherwise the light one.
        setTheme(
            when {
                theme.isDark -> R.style.ThemeOverlay_Header_Dark
                else -> R.style.ThemeOverlay_Header_Light
            }
        )

        // Status bar icons are drawn light-style only when the header is not dark, keeping them
        // readable on its background.
        WindowInsetsControllerCompat(
            window,
            this.binding.root
        ).isAppearanceLightStatusBars = !theme.isDark

        SystemBarsHelper.setStatusBarColor(
            requireContext(),
            theme.backgroundColor,
        )

        // Title, background and navigation icon take the header's content and background colors.
        with(binding.toolbar) {
            setTitleTextColor(theme.contentColor)
            setBackgroundColor(theme.backgroundColor)
            setNavigationIconTint(theme.contentColor)
        }
    }

    /**
     * Устанавливает заголовок Toolbar
     *
     * @param title Текст заголовка
     */
    private fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    internal companion object {
        /**
         * The same key is written by createIntent and read in onCreate.
         */
        private const val NOTIFICATION_ID = "NOTIFICATION_ID"

        /**
         * Создаёт [Intent] для запуска [QuizRunActivity].
         *
         * @param ctx контекст, из которого запускается Activity
         * @param id идентификатор уведомления, связанного с тестом
         * @return готовый [Intent] для запуска QuizRunActivity
         */
        fun createIntent(ctx: Context, id: Long) = Intent(ctx, QuizRunActivity::class.java)
            .putExtra(NOTIFICATION_ID, id)
    }
}
