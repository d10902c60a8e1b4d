/*
 * Stand-in for the udesk SDK's satisfaction survey (cn.udesk.model, not served): the chat page's survey hook takes
 * one; this build's chat never offers a survey.
 */
package cn.udesk.model;

public class SurveyOptionsModel {
}
