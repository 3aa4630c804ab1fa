package com.raldeza.me.core.base
