package com.gardavik.webshoplibrary.Models.Input;

/** A change of the customer's profile; an empty value leaves that field as it is. */
public class ChangeProfileInput {
    public String FirstName;
    public String LastName;
    public String ConfirmPassword;
    public String Password;
    public String City;
    public String VerificationPassword;
    public String Email;

    public ChangeProfileInput(String firstName, String lastName, String confirmPassword, String password, String city,
                              String verificationPassword, String email) {
        FirstName = firstName;
        LastName = lastName;
        ConfirmPassword = confirmPassword;
        Password = password;
        City = city;
        VerificationPassword = verificationPassword;
        Email = email;
    }
}
