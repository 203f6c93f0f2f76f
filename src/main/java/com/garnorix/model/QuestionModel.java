/*
 * Holds one question as the server sends it, mapped through Gson, together with local answer state
 * kept alongside it. The title, answer, option and explanation getters strip one outer <p>...</p>
 * pair from what they return, without changing the stored field. The title and option getters also
 * turn null or empty into "", getExplaination returns null or empty unchanged, and
 * getQuestionAnswer has no null check. Because the class is Serializable, every non-transient
 * field, local state included, is written out with an instance under Java serialization.
 */
package com.garnorix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class QuestionModel implements Serializable {

    @SerializedName("question_id")
    @Expose
    private long questionId;
    @SerializedName("board_id")
    @Expose
    private long boardId;
    @SerializedName("std_id")
    @Expose
    private long stdId;
    @SerializedName("subject_id")
    @Expose
    private long subjectId;
    @SerializedName("chapter_id")
    @Expose
    private long chapterId;
    @SerializedName("topic_id")
    @Expose
    private long topicId;
    @SerializedName("question_title")
    @Expose
    private String questionTitle;
    @SerializedName("question_answer")
    @Expose
    private String questionAnswer;
    @SerializedName("option_one")
    @Expose
    private String optionOne;
    @SerializedName("option_two")
    @Expose
    private String optionTwo;
    @SerializedName("option_three")
    @Expose
    private String optionThree;
    @SerializedName("option_four")
    @Expose
    private String optionFour;
    /**
     * rightAnswer and userAnswer are both ints. Nothing in this class compares them or sets
     * is_right from them.
     */
    @SerializedName("right_answer")
    @Expose
    private int rightAnswer;
    /**
     * The key "explaination" keeps the server's spelling. Renaming the Java field does not affect
     * mapping, but the annotation string must stay exactly as it is.
     */
    @SerializedName("explaination")
    @Expose
    private String explaination;
    @SerializedName("question_type")
    @Expose
    private String questionType;
    @SerializedName("question_difficulty")
    @Expose
    private String questionDifficulty;
    @SerializedName("mcq_format_type")
    @Expose
    private int mcqFormatType;
    @SerializedName("question_mark")
    @Expose
    private int questionMark;
    @SerializedName("question_lines")
    @Expose
    private int questionLines;
    @SerializedName("question_status")
    @Expose
    private int questionStatus;
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("user_id")
    @Expose
    private long userId;

    /**
     * question_paragraph is returned raw; unlike the title and options, it gets no <p> stripping.
     */
    @SerializedName("question_paragraph")
    @Expose
    private String question_paragraph;

    //Not in server data
    public boolean is_skip = true;
    public boolean is_right = false;
    public boolean is_selected = false;
    public int userAnswer = 0;
    /**
     * blankanswer starts as "" rather than null, so it can be read and compared without a null
     * check until something sets it to null.
     */
    public String blankanswer = "";

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public long getStdId() {
        return stdId;
    }

    public void setStdId(long stdId) {
        this.stdId = stdId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * Returns "" for a null or empty title. Otherwise it strips one outer <p>...</p> pair from what
     * it returns and leaves the field as it is, so every call gives the same text. Example:
     * "<p><p>a</p></p>" gives "<p>a</p>".
     */
    public String getQuestionTitle() {
        // The null and empty check comes first so that startsWith is never called on null.
        if (questionTitle != null && !questionTitle.isEmpty()) {
            if (questionTitle.startsWith("<p>") && questionTitle.endsWith("</p>")) {
                // replaceFirst takes a regex, but "<p>" has no special characters, and the string
                // starts with it, so the first match is the leading tag. substring then drops the
                // last four characters, the closing "</p>". For example, "<p>x</p>" gives "x" and
                // "<p></p>" gives "".
                String stripped = questionTitle.replaceFirst("<p>", "");
                return stripped.substring(0, stripped.length() - 4);
            }
        } else {
            return "";
        }

        // Reached only for text without the full wrapper, such as "<p>a" or "a</p>", which comes
        // back unchanged.
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    /**
     * Unlike the title and options, there is no null check here. A null questionAnswer makes
     * startsWith throw NullPointerException, so the field must be set before this is called. An
     * empty value has no wrapper and comes back as "".
     */
    public String getQuestionAnswer() {
        if (questionAnswer.startsWith("<p>") && questionAnswer.endsWith("</p>")) {
            String stripped = questionAnswer.replaceFirst("<p>", "");
            return stripped.substring(0, stripped.length() - 4);
        }
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    /**
     * Same rule as getQuestionTitle: returns "" when the option is missing and strips one wrapper
     * from what it returns. getOptionTwo through getOptionFour follow it.
     */
    public String getOptionOne() {
        if (optionOne != null && !optionOne.isEmpty()) {
            if (optionOne.startsWith("<p>") && optionOne.endsWith("</p>")) {
                String stripped = optionOne.replaceFirst("<p>", "");
                return stripped.substring(0, stripped.length() - 4);
            }

        } else {
            return "";
        }

        return optionOne;
    }

    public void setOptionOne(String optionOne) {
        this.optionOne = optionOne;
    }

    public String getOptionTwo() {
        if (optionTwo != null && !optionTwo.isEmpty()) {
            if (optionTwo.startsWith("<p>") && optionTwo.endsWith("</p>")) {
                String stripped = optionTwo.replaceFirst("<p>", "");
                return stripped.substring(0, stripped.length() - 4);
            }
        } else {
            return "";
        }

        return optionTwo;
    }

    public void setOptionTwo(String optionTwo) {
        this.optionTwo = optionTwo;
    }

    public String getOptionThree() {
        if (optionThree != null && !optionThree.isEmpty()) {
            if (optionThree.startsWith("<p>") && optionThree.endsWith("</p>")) {
                String stripped = optionThree.replaceFirst("<p>", "");
                return stripped.substring(0, stripped.length() - 4);
            }
        } else {
            return "";
        }

        return optionThree;
    }

    public void setOptionThree(String optionThree) {
        this.optionThree = optionThree;
    }

    public String getOptionFour() {
        if (optionFour != null && !optionFour.isEmpty()) {
            if (optionFour.startsWith("<p>") && optionFour.endsWith("</p>")) {
                String stripped = optionFour.replaceFirst("<p>", "");
                return stripped.substring(0, stripped.length() - 4);
            }
        } else {
            return "";
        }

        return optionFour;
    }

    public void setOptionFour(String optionFour) {
        this.optionFour = optionFour;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(int rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    /**
     * Unlike the title and options, a null or empty explanation is returned as it is, so this
     * getter can return null. Only a non-empty wrapped value is stripped.
     */
    public String getExplaination() {
        if (explaination != null && !explaination.isEmpty()) {
            if (explaination.startsWith("<p>") && explaination.endsWith("</p>")) {
                String stripped = explaination.replaceFirst("<p>", "");
                return stripped.substring(0, stripped.length() - 4);
            }
        }
        return explaination;
    }

    public void setExplaination(String explaination) {
        this.explaination = explaination;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionDifficulty() {
        return questionDifficulty;
    }

    public void setQuestionDifficulty(String questionDifficulty) {
        this.questionDifficulty = questionDifficulty;
    }

    public int getMcqFormatType() {
        return mcqFormatType;
    }

    public void setMcqFormatType(int mcqFormatType) {
        this.mcqFormatType = mcqFormatType;
    }

    public int getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(int questionMark) {
        this.questionMark = questionMark;
    }

    public int getQuestionLines() {
        return questionLines;
    }

    public void setQuestionLines(int questionLines) {
        this.questionLines = questionLines;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isIs_skip() {
        return is_skip;
    }

    public void setIs_skip(boolean is_skip) {
        this.is_skip = is_skip;
    }

    public boolean isIs_right() {
        return is_right;
    }

    public void setIs_right(boolean is_right) {
        this.is_right = is_right;
    }

    public int getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getBlankanswer() {
        return blankanswer;
    }

    public void setBlankanswer(String blankanswer) {
        this.blankanswer = blankanswer;
    }

    public String getQuestion_paragraph() {
        return question_paragraph;
    }

    public void setQuestion_paragraph(String question_paragraph) {
        this.question_paragraph = question_paragraph;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
