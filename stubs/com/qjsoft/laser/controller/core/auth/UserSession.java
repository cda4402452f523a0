// Stand-in for the web framework's user session.
package com.qjsoft.laser.controller.core.auth;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class UserSession {
    private String userPcode;
}
