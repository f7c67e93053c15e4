/*
 * Shows a text preview of a notification's quiz and lets the user either send answers or open the
 * step-by-step run. onCreate reads the notification id from the intent and starts two independent
 * loads. One resolves the notification's sender and recolours the header through applyHeaderTheme;
 * the other loads the quiz and hands it to showQuiz. showQuiz fills the summary and wires both
 * buttons, so neither button does anything until a quiz has arrived. Sending posts a generated
 * answer map and, on success, broadcasts a status update and closes the screen, while opening the
 * run replaces this screen with QuizRunActivity.
 */
package com.melrinia.mobile.vestochka.view.quiz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsControllerCompat;

import base.BindingActivity;

import com.melrinia.mobile.vestochka.R;
import com.melrinia.mobile.vestochka.api.model.QuestionModel;

import databinding.ActivityQuizInfoBinding;

import extensions.CompletableSchedulersKt;
import extensions.ErrorHandlingKt;
import extensions.SingleSchedulersKt;
import extensions.ToastsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import quizzes.AnswerOption;
import quizzes.Quiz;

import repositories.NotificationRepository;
import repositories.SenderRepository;

import theme.HeaderColors;
import theme.SystemBars;

import usecases.LoadQuizUseCase;
import usecases.PostQuizAnswerUseCase;

/**
 * Загружает уведомление, связанный опрос и показывает его в интерфейсе.
 */
@SuppressLint("CheckResult")
public final class QuizInfoActivity extends BindingActivity<ActivityQuizInfoBinding> {
    public static final Companion Companion = new Companion();

    /**
     * These public fields have plain getters, and nothing in this class assigns them. They must
     * therefore be set before onCreate, which calls the repository and load-use-case getters
     * immediately.
     */
    public LoadQuizUseCase loadQuizUseCase;

    public PostQuizAnswerUseCase postQuizAnswerUseCase;

    public NotificationRepository notificationRepository;

    public SenderRepository senderRepository;

    /**
     * The header and quiz loads started in onCreate, disposed in onDestroy.
     */
    private dd.b_2 headerSubscription;

    private dd.b_2 quizSubscription;

    /**
     * Создает активити с привязкой экрана информации об опросе.
     */
    public QuizInfoActivity() {
        // Hands the base class the shared function that turns a LayoutInflater into this screen's
        // ActivityQuizInfoBinding.
        super(BindingInflater.INSTANCE);
    }

    public final LoadQuizUseCase getLoadQuizUseCase() {
        return loadQuizUseCase;
    }

    public final NotificationRepository getNotificationRepository() {
        return notificationRepository;
    }

    public final PostQuizAnswerUseCase getPostQuizAnswerUseCase() {
        return postQuizAnswerUseCase;
    }

    public final SenderRepository getSenderRepository() {
        return senderRepository;
    }

    /**
     * Загружает уведомление, отправителя и опрос.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 marks a missing extra. Throwing here, before either load starts, lets openQuizRun
        // read the same extra later and rely on it being present.
        final long notificationId = getIntent().getLongExtra("NOTIFICATION_ID", -1L);
        if (notificationId == -1L) {
            throw new IllegalStateException("Не передан идентификатор уведомления");
        }

        // The lambdas here use the loaded notification's sender id to fetch the sender. The colour
        // info that reaches the success lambda then drives the header palette.
        headerSubscription = getNotificationRepository()
                .getNotification(notificationId)
                .m(notificationInfo -> getSenderRepository().getSender(notificationInfo.getSenderId()))
                .y(xd.a_2.a())
                .t(cd.a_2.a())
                .w(quizColorInfo -> {
                    // ColorParser defers parsing until resolve invokes it. Color.parseColor throws
                    // IllegalArgumentException for a string it cannot read as a colour.
                    final HeaderColors.Palette palette =
                            HeaderColors.INSTANCE.resolve(this, new ColorParser(quizColorInfo));
                    applyHeaderTheme(palette);
                }, throwable -> {
                    // A header failure is only passed to handleError. The header keeps its current
                    // theme, and the quiz load below is unaffected.
                    ErrorHandlingKt.handleError(this);
                });

        // This load starts independently of the header chain, and there is no ordering between the
        // two results.
        quizSubscription = SingleSchedulersKt.applySchedulers(getLoadQuizUseCase().execute(new LoadQuizUseCase.Params(notificationId)))
                .w(quiz -> showQuiz(quiz), throwable -> {
                    ErrorHandlingKt.handleError(this);
                    // Unlike the header failure, a failed quiz load is also shown as a toast,
                    // because without a quiz the buttons are never wired.
                    ToastsKt.showToastRes(this, R.string.quiz_open_error, 0, 2, null);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that threw before reaching these assignments, such as
        // when the notification id is missing.
        if (headerSubscription != null) {
            headerSubscription.a();
        }
        if (quizSubscription != null) {
            quizSubscription.a();
        }
    }

    /**
     * Показывает вопросы опроса и запускает отправку ответов.
     *
     * @param quiz опрос для отображения.
     */
    private void showQuiz(@NonNull Quiz quiz) {
        // The listeners capture this quiz instance, so a later send or run uses exactly the quiz
        // whose summary is shown.
        getBinding().quizInfoText.setText(buildQuizSummary(quiz));

        getBinding().sendAnswersButton.setOnClickListener(view -> submitAnswers(this, quiz));
        getBinding().startQuizButton.setOnClickListener(view -> openQuizRun(this));
    }

    /**
     * Открывает режим прохождения опроса для текущего уведомления.
     */
    private static void openQuizRun(@NonNull final QuizInfoActivity activity) {
        // The extra is read again instead of being stored. onCreate already rejected -1, so
        // requireNonNull does not throw on a screen that got this far.
        final long extra = activity.getIntent().getLongExtra("NOTIFICATION_ID", -1L);
        final Long notificationId = extra != -1L ? extra : null;
        activity.startActivity(QuizRunActivity.Companion.createIntent(activity, Objects.requireNonNull(notificationId)));
        // Finishing takes this preview screen off the back stack, so leaving the run does not
        // return here.
        activity.finish();
    }

    /**
     * Преобразует модель опроса в компактный текст для предварительного просмотра.
     *
     * @param quiz опрос, содержимое которого нужно отобразить.
     * @return текстовое представление вопросов и вариантов ответа.
     */
    @NonNull
    private String buildQuizSummary(@NonNull Quiz quiz) {
        // Example: a quiz with id 7 and two questions gives "QuizID: 7. Количество вопросов: 2",
        // then a blank line, then the two QuestionFormatter blocks separated by single newlines.
        return "QuizID: " + quiz.getId()
                + ". Количество вопросов: " + quiz.getQuestions().size()
                + "\n\n"
                + CollectionsKt.joinToString(
                quiz.getQuestions(),
                "\n",
                "",
                "",
                -1,
                "...",
                QuestionFormatter.INSTANCE
        );
    }

    /**
     * Формирует случайные тестовые ответы на вопросы опроса.
     *
     * @param quiz опрос, на основе которого строится запрос.
     * @return значения ответов, сгруппированные по идентификатору вопроса.
     */
    @NonNull
    private Map<String, Object> buildAnswerMap(@NonNull Quiz quiz) {
        final List<QuestionModel> questions = quiz.getQuestions();
        // The method first collects one pair per question, keyed by the question id as a string,
        // and only then copies the pairs into the map.
        final ArrayList<Pair<String, ?>> answers =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
        for (QuestionModel question : questions) {
            final Pair<String, ?> answer;
            // The value type depends on the answer type: fixed text for TEXT, one option id string
            // for SINGLE and RATING, and a list of option id strings for MULTIPLE. The map's
            // Object values reflect this mix.
            switch (question.getAnswerType()) {
                case TEXT:
                    answer = TuplesKt.to(String.valueOf(question.getId()), "Это ответ на текстовый вопрос");
                    break;
                case SINGLE:
                case RATING:
                    // Shuffling and then taking the first element picks one option uniformly. An
                    // empty option list makes first throw NoSuchElementException.
                    answer = TuplesKt.to(
                            String.valueOf(question.getId()),
                            String.valueOf(CollectionsKt.first(
                                    CollectionsKt.shuffled(question.getAnswerVariants())).getId())
                    );
                    break;
                case MULTIPLE: {
                    // Случайное число вариантов от 1 до size - 1 (при одном варианте 1) в перемешанном порядке.
                    final int count = Random.Default.nextInt(1, Math.max(2, question.getAnswerVariants().size()));
                    final List<AnswerOption> picked =
                            CollectionsKt.take(CollectionsKt.shuffled(question.getAnswerVariants()), count);
                    final Collection<String> answerIds =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(picked, 10));
                    for (AnswerOption option : picked) {
                        answerIds.add(String.valueOf(option.getId()));
                    }
                    answer = TuplesKt.to(String.valueOf(question.getId()), answerIds);
                    break;
                }
                default:
                    // Any answer type without a case above aborts the whole map with
                    // NoWhenBranchMatchedException, so a new type needs its own branch.
                    throw new NoWhenBranchMatchedException();
            }
            answers.add(answer);
        }
        // LinkedHashMap keeps the answers in question order. Its capacity comes from mapCapacity
        // for the answer count, raised to at least 16. If two questions share an id, the later
        // answer overwrites the earlier one.
        final Map<String, Object> answerMap = new LinkedHashMap<>(
                RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(answers, 10)), 16));
        for (Pair<String, ?> answer : answers) {
            answerMap.put(answer.getFirst(), answer.getSecond());
        }
        return answerMap;
    }

    /**
     * Отправляет сгенерированные ответы и завершает экран после успеха.
     *
     * @param activity экран, от имени которого отправляются ответы.
     * @param quiz     опрос, ответы на который нужно отправить.
     */
    private static void submitAnswers(
            @NonNull final QuizInfoActivity activity,
                               @NonNull Quiz quiz) {
        // A fresh handler, bound to this activity, is created for every send and reports that
        // send's failure.
        final Function1<Throwable, Unit> errorHandler = new ErrorToastHandler(activity);
        // The answer map is rebuilt on every tap, so a retry after an error sends new random
        // choices.
        CompletableSchedulersKt.applySchedulers(activity.getPostQuizAnswerUseCase()
                        .execute(new PostQuizAnswerUseCase.Params(quiz.getId(), activity.buildAnswerMap(quiz))))
                .t(
                        () -> {
                            // setPackage limits the broadcast to this app's own receivers. The
                            // broadcast, the toast and finish all happen only after the post
                            // succeeds.
                            activity.sendBroadcast(new Intent(
                                    "com.melrinia.mobile.vestochka.UPDATE_QUIZ_STATUSES"
                            ).setPackage(activity.getPackageName()));
                            ToastsKt.showToast(activity, "Опрос пройден", 0, 2, null);
                            activity.finish();
                        },
                        throwable -> errorHandler.invoke(throwable));
    }

    /**
     * Применяет цвета, полученные из брендинга отправителя опроса.
     *
     * @param palette палитра для текста и заголовка.
     */
    private void applyHeaderTheme(@NonNull HeaderColors.Palette palette) {
        // A dark palette selects the dark overlay and turns the light-status-bar appearance off,
        // which gives light icons over the dark background. A light palette does the reverse.
        setTheme(
                palette.isDark() ? R.style.ThemeOverlay_Header_Dark : R.style.ThemeOverlay_Header_Light
        );
        new WindowInsetsControllerCompat(getWindow(), getBinding().getRoot())
                .setAppearanceLightStatusBars(!palette.isDark());
        // The same background colour goes to the status bar and the toolbar, so the two read as
        // one header.
        SystemBars.INSTANCE.setStatusBarColor(requireContext(), palette.getBackgroundColor());

        getBinding().toolbar.setTitleTextColor(palette.getTextColor());
        getBinding().toolbar.setBackgroundColor(palette.getBackgroundColor());
    }

    /**
     * Объект-компаньон экрана.
     */
    public static final class Companion {
        /**
         * The constructor is private, so the static Companion field holds the only instance; the
         * object has no other members here.
         */
        private Companion() {
        }
    }
}
