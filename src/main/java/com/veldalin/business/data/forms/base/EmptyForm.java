package com.veldalin.business.data.forms.base;

/**
 * 空form
 */
public class EmptyForm extends AbstractSessionForm {

}
