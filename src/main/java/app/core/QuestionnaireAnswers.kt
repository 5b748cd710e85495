package app.core

/**
 * Guarda as respostas escolhidas para as perguntas.
 */
class QuestionnaireAnswers {

    private var questions: ArrayList<SuitabilityQuestion> = arrayListOf()
    /**
     * A second answer for the same key replaces the first, so the count never exceeds the number
     * of distinct keys.
     */
    private var answers: HashMap<Long, Long> = hashMapOf()

    /**
     * Order follows HashMap iteration, not insertion or question order.
     */
    fun getAnswerValues(): ArrayList<Long?> {
        val list: ArrayList<Long?> = arrayListOf()
        for ((key, value) in answers) {
            list.add(value)
        }
        return list
    }

    fun putAnswer(key: Long, value: Long) {
        answers.put(key, value)
    }

    fun setQuestions(questions: ArrayList<SuitabilityQuestion>) {
        this.questions = questions
    }

    /**
     * Compares counts only, not which questions were answered.
     */
    fun isComplete(): Boolean {
        return answers.size == questions.size
    }

    fun clearAnswers() {

        answers.clear()
    }
}
