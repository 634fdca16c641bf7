/*
 * Holds one row's text columns as plain strings. Each screen fills only the fields it reads from
 * its cursor, and the rest stay null. The home strips put any section's name and image into
 * utal_uruppu and utal_img, and the search keeps recipe_name and utal_uruppu. The powder and
 * question strips use podi, podi_content, kunamakum, question and answer.
 */
package com.adapter;

/**
 * One row read from the database: a remedy, a powder or a health question, as the screen needs it.
 */
public class Message {
    /**
     * Key column that the tests select a single row by, as in WHERE sno = ?.
     */
    private String sno;
    private String utal_uruppu;
    private String utal_img;
    /**
     * Remedy title. SearchActivity passes the tapped row's value to All_detailes as the data
     * extra, and the ailment strip fills it, together with recipe_image, from getCategories.
     */
    private String recipe_name;
    private String recipe_image;
    private String category_name;
    private String category_image;
    /**
     * Four ingredient columns, one for each home section strip. MainActivity reads the same column
     * names, through MessagesAdapter, to build those strips.
     */
    private String pazhangal;
    private String kaikari;
    private String ilaigal;
    private String mooligai;
    /**
     * Seven step fields, in order. A step may hold "-", and the remedy list tests expect the view
     * of such a step to be gone.
     */
    private String step1;
    private String step2;
    private String step3;
    private String step4;
    private String step5;
    private String step6;
    private String step7;
    /**
     * MainActivity.getPodi reads these three together for each powder. The powder detail screen
     * shows them as its title, its contents and its kunam text.
     */
    private String podi;
    private String podi_content;
    private String kunamakum;
    /**
     * MainActivity.getArogiya fills these for the health strip. Arokiyadetailes shows the question
     * as its title and the answer as its data.
     */
    private String question;
    private String answer;

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getUtal_uruppu() {
        return utal_uruppu;
    }

    public void setUtal_uruppu(String utal_uruppu) {
        this.utal_uruppu = utal_uruppu;
    }

    public String getUtal_img() {
        return utal_img;
    }

    public void setUtal_img(String utal_img) {
        this.utal_img = utal_img;
    }

    public String getRecipe_name() {
        return recipe_name;
    }

    public void setRecipe_name(String recipe_name) {
        this.recipe_name = recipe_name;
    }

    public String getRecipe_image() {
        return recipe_image;
    }

    public void setRecipe_image(String recipe_image) {
        this.recipe_image = recipe_image;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public String getPazhangal() {
        return pazhangal;
    }

    public void setPazhangal(String pazhangal) {
        this.pazhangal = pazhangal;
    }

    public String getKaikari() {
        return kaikari;
    }

    public void setKaikari(String kaikari) {
        this.kaikari = kaikari;
    }

    public String getIlaigal() {
        return ilaigal;
    }

    public void setIlaigal(String ilaigal) {
        this.ilaigal = ilaigal;
    }

    public String getMooligai() {
        return mooligai;
    }

    public void setMooligai(String mooligai) {
        this.mooligai = mooligai;
    }

    public String getStep1() {
        return step1;
    }

    public void setStep1(String step1) {
        this.step1 = step1;
    }

    public String getStep2() {
        return step2;
    }

    public void setStep2(String step2) {
        this.step2 = step2;
    }

    public String getStep3() {
        return step3;
    }

    public void setStep3(String step3) {
        this.step3 = step3;
    }

    public String getStep4() {
        return step4;
    }

    public void setStep4(String step4) {
        this.step4 = step4;
    }

    public String getStep5() {
        return step5;
    }

    public void setStep5(String step5) {
        this.step5 = step5;
    }

    public String getStep6() {
        return step6;
    }

    public void setStep6(String step6) {
        this.step6 = step6;
    }

    public String getStep7() {
        return step7;
    }

    public void setStep7(String step7) {
        this.step7 = step7;
    }

    public String getPodi() {
        return podi;
    }

    public void setPodi(String podi) {
        this.podi = podi;
    }

    public String getPodi_content() {
        return podi_content;
    }

    public void setPodi_content(String podi_content) {
        this.podi_content = podi_content;
    }

    public String getKunamakum() {
        return kunamakum;
    }

    public void setKunamakum(String kunamakum) {
        this.kunamakum = kunamakum;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
