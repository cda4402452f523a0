// Stand-in for the platform's query result.
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class SupQueryResult<T> {
    private List<T> list;
}
