package com.veldalin.business.data.forms.test;

import com.veldalin.business.data.forms.base.Form;

/**
 * Empty form of TestService's sample request.
 */
public class TestForm implements Form {

}
