/*
 * Stand-in for the native scan library (ESCANLIB) that EScanLibrary loads through JNA.
 * It is not the vendor's library and drives no scanner: it only lets the project's code
 * load and call the library here. The licence check stays in force: eslInit refuses every
 * licence key, writing ESL_ERR_INVALID_KEY into its status, and hands out no handle, so every
 * other call finds no initialised instance.
 * The Java boolean results are C ints.
 */

#define ESL_ERR_NOT_INITIALIZED 0x80000002u
#define ESL_ERR_INVALID_KEY 0x80010001u

static int not_initialized(unsigned int *status)
{
    *status = ESL_ERR_NOT_INITIALIZED;
    return 0;
}

int eslInit(int *handle, const char *option, unsigned int *status)
{
    *status = ESL_ERR_INVALID_KEY;
    return 0;
}

int eslFree(int handle, unsigned int *status)
{
    return not_initialized(status);
}

int eslOpenScanner(int handle, void *conInfo, unsigned int *status)
{
    return not_initialized(status);
}

int eslCtrlParameter(int handle, int enableParamType, void *param, unsigned int *status)
{
    return not_initialized(status);
}

int eslExecute(int handle, int executeType, void *callback, int fileFormat, unsigned int *status)
{
    return not_initialized(status);
}

int eslCloseScanner(int handle, unsigned int *status)
{
    return not_initialized(status);
}
